package com.engine.parser.core.effects.random.transition.transform;

import com.cmcm.gl.engine.c3dengine.objects.Rectangle;

/**
 * A slideshow movement: the sprite's start state, then its state at fraction 0..1 of the
 * transform's duration.
 */
public interface ITransform {

    void onDrawStart(Rectangle sprite);

    void onDrawStart(Rectangle sprite, float fraction);
}
