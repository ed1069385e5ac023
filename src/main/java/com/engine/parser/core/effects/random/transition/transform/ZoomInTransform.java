package com.engine.parser.core.effects.random.transition.transform;

/**
 * Zooms in on the centre.
 */
public class ZoomInTransform extends PanZoomTransform {

    public ZoomInTransform() {
        super(1f, ZOOM, 0f, 0f, 0f, 0f);
    }
}
