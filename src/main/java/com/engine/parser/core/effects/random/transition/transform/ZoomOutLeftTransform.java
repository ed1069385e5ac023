package com.engine.parser.core.effects.random.transition.transform;

/**
 * Zooms out while the image moves left, back to the centre.
 */
public class ZoomOutLeftTransform extends PanZoomTransform {

    public ZoomOutLeftTransform() {
        super(ZOOM, 1f, PAN, 0f, 0f, 0f);
    }
}
