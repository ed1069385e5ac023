/*
 * Frame draw action that calls the owner's onDraw script function; SceneObject.render runs it
 * instead of drawing the node itself.
 */
package com.engine.parser.effects;

class DrawListener extends FrameAction {
    final SceneObject owner;

    DrawListener(SceneObject owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        owner.scriptRuntime.callFunction(owner.scriptId, owner.scriptName, "onDraw");
    }
}
