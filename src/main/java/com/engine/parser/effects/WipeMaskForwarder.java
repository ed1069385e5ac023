/*
 * Relays gesture callbacks to the owner's touchHandler, which is read on each call. Start maps to
 * touchDown, drag to touchMove, and end to touchUp, which takes no coordinates.
 */
package com.engine.parser.effects;

import com.engine.parser.builder.GestureListener;

class WipeMaskForwarder extends GestureListener {
    final TouchController owner;

    WipeMaskForwarder(TouchController owner) {
        this.owner = owner;
    }

    @Override
    public void onDrag(float x, float y) {
        this.owner.touchHandler.touchMove(x, y);
    }

    @Override
    public void onGestureStart(float x, float y) {
        this.owner.touchHandler.touchDown(x, y);
    }

    @Override
    public void onGestureEnd(float x, float y) {
        this.owner.touchHandler.touchUp();
    }
}
