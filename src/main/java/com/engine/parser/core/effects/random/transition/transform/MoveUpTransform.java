package com.engine.parser.core.effects.random.transition.transform;

/**
 * Pans the zoomed image upwards.
 */
public class MoveUpTransform extends PanZoomTransform {

    public MoveUpTransform() {
        super(ZOOM, ZOOM, 0f, 0f, -PAN, PAN);
    }
}
