package com.engine.parser.core.effects.random.transition.transform;

/**
 * Pans the zoomed image from its left overhang to its right one.
 */
public class MoveRightTransform extends PanZoomTransform {

    public MoveRightTransform() {
        super(ZOOM, ZOOM, -PAN, PAN, 0f, 0f);
    }
}
