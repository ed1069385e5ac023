package com.engine.parser.core.effects.random.transition.transform;

/**
 * Zooms in while the image moves right.
 */
public class ZoomInRightTransform extends PanZoomTransform {

    public ZoomInRightTransform() {
        super(1f, ZOOM, 0f, PAN, 0f, 0f);
    }
}
