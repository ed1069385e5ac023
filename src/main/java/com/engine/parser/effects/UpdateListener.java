/*
 * Frame callback that calls the owner's onUpdate script function; loadScript installs it only when
 * onDrawStart is absent.
 */
package com.engine.parser.effects;

class UpdateListener extends SceneAction {
    final SceneObject owner;

    UpdateListener(SceneObject owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.scriptRuntime.callFunction(owner.scriptId, owner.scriptName, "onUpdate");
    }
}
