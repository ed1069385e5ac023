package com.engine.parser.effects;

import com.engine.parser.builder.GestureListener;

/**
 * Stirs a ripple where the finger is: the press and every drag frame disturb the water at the
 * touch point (screen pixels, as RippleWaterRectangle.touch expects).
 */
class RippleTouchListener extends GestureListener {
    final RippleWidget owner;

    RippleTouchListener(RippleWidget owner) {
        this.owner = owner;
    }

    @Override
    public void onGestureStart(float x, float y) {
        owner.triggerWater(x, y);
    }

    @Override
    public void onDrag(float x, float y) {
        owner.triggerWater(x, y);
    }

    @Override
    public void onGestureEnd(float x, float y) {
    }
}
