package com.engine.parser.core.effects.random.transition.transform;

/**
 * Pans the zoomed image downwards.
 */
public class MoveDownTransform extends PanZoomTransform {

    public MoveDownTransform() {
        super(ZOOM, ZOOM, 0f, 0f, PAN, -PAN);
    }
}
