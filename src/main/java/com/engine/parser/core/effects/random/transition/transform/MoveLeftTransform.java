package com.engine.parser.core.effects.random.transition.transform;

/**
 * Pans the zoomed image from its right overhang to its left one.
 */
public class MoveLeftTransform extends PanZoomTransform {

    public MoveLeftTransform() {
        super(ZOOM, ZOOM, PAN, -PAN, 0f, 0f);
    }
}
