/*
 * Frame callback that calls the owner's onDrawStart script function; loadScript chooses it over
 * the onUpdate callback.
 */
package com.engine.parser.effects;

class DrawStartListener extends SceneAction {
    final SceneObject owner;

    DrawStartListener(SceneObject owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.scriptRuntime.callFunction(owner.scriptId, owner.scriptName, "onDrawStart");
    }
}
