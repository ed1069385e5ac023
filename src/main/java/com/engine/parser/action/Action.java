/*
 * Abstract base for animations bound to one scene object; subclasses implement the lifecycle
 * methods, and TimedAction calls notifyDone once its repeats run out, asking the target to remove
 * the action.
 */
package com.engine.parser.action;

import com.engine.parser.effects.SceneObject;

/**
 * Base class for actions that animate the target scene object
 */

public abstract class Action {
    protected SceneObject target;

    public abstract void pause();

    public abstract void start();

    public void setTarget(SceneObject target) {
        this.target = target;
    }

    public int notifyDone() {
        if (target != null)
            target.scheduleRemoval(this);
        // -1 is the value subclasses store as their finished marker.
        return -1;
    }

    public abstract void update();

    public abstract void resume();

    public SceneObject getTarget() {
        return target;
    }
}
