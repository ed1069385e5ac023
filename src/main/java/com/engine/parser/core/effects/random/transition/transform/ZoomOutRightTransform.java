package com.engine.parser.core.effects.random.transition.transform;

/**
 * Zooms out while the image moves right, back to the centre.
 */
public class ZoomOutRightTransform extends PanZoomTransform {

    public ZoomOutRightTransform() {
        super(ZOOM, 1f, -PAN, 0f, 0f, 0f);
    }
}
