package com.engine.parser.core.effects.random.transition.transform;

/**
 * Zooms in while the image moves left.
 */
public class ZoomInLeftTransform extends PanZoomTransform {

    public ZoomInLeftTransform() {
        super(1f, ZOOM, 0f, -PAN, 0f, 0f);
    }
}
