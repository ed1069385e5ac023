package com.engine.parser.core.effects.random.transition.transform;

/**
 * No movement: the sprite rests at scale 1, centred.
 */
public class StillTransform extends PanZoomTransform {

    public StillTransform() {
        super(1f, 1f, 0f, 0f, 0f, 0f);
    }
}
