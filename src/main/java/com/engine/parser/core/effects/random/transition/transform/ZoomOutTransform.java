package com.engine.parser.core.effects.random.transition.transform;

/**
 * Zooms out from the centre.
 */
public class ZoomOutTransform extends PanZoomTransform {

    public ZoomOutTransform() {
        super(ZOOM, 1f, 0f, 0f, 0f, 0f);
    }
}
