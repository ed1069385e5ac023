/*
 * Runs a list of timed actions one after another. It hands each to the target's animator list and
 * waits for it to finish, then replays the list or finishes according to repeat.
 */
package com.engine.parser.action;

import java.util.ArrayList;

public class SequenceAction extends TimedAction {
    /**
     * Raw list; update casts each entry to TimedAction.
     */
    private ArrayList actions;
    private TimedAction current;
    private int index;

    public SequenceAction(ArrayList actions) {
        this.actions = actions;
        reset();
    }

    public SequenceAction(ArrayList actions, int repeat) {
        this(actions);
        this.repeat = repeat;
    }

    /**
     * A time of zero or less adds nothing. Inserting after update has advanced index shifts the
     * entry just taken back under index, so it would be taken again.
     */
    public void prependWait(int time) {
        if (time > 0) {
            TimedAction wait = wait((float) time);
            actions.add(0, wait);
        }
    }

    public ArrayList getActions() {
        return actions;
    }

    public void reset() {
        super.reset();
        current = null;
        index = 0;
    }

    /**
     * Each call does at most one step, so switching to the next child, or wrapping at the end,
     * takes an update call of its own.
     */
    public void update() {
        if (!paused && !isFinished()) {
            if (current != null && !current.isFinished())
                return;

            if (index < actions.size()) {
                current = (TimedAction) actions.get(index);
                index++;
                if (target != null)
                    target.addAnimator(current);
            }
            else
                index = nextRepeat();
        }
    }

    public boolean isFinished() {
        return index == -1;
    }
}
