package com.engine.parser.core.effects.random.transition.transform;

import com.cmcm.gl.engine.c3dengine.objects.Rectangle;
import com.engine.parser.animation.DimenUtils;

/**
 * Linear pan and zoom of a screen-covering sprite. Scales are factors; pans are in units of the
 * screen size. At scale 1.2 the sprite overhangs the screen by 0.1 of its size on each side, so
 * pans of up to PAN stay inside the image.
 */
abstract class PanZoomTransform implements ITransform {
    static final float ZOOM = 1.2f;
    static final float PAN = (ZOOM - 1f) / 2f;

    private final float scaleFrom, scaleTo, xFrom, xTo, yFrom, yTo;

    PanZoomTransform(float scaleFrom, float scaleTo, float xFrom, float xTo, float yFrom, float yTo) {
        this.scaleFrom = scaleFrom;
        this.scaleTo = scaleTo;
        this.xFrom = xFrom;
        this.xTo = xTo;
        this.yFrom = yFrom;
        this.yTo = yTo;
    }

    @Override
    public void onDrawStart(Rectangle sprite) {
        onDrawStart(sprite, 0f);
    }

    @Override
    public void onDrawStart(Rectangle sprite, float fraction) {
        float scale = scaleFrom + (scaleTo - scaleFrom) * fraction;
        sprite.scale().set(scale, scale, 1f);
        sprite.position().x = (xFrom + (xTo - xFrom) * fraction) * DimenUtils.getMetricsWidth();
        sprite.position().y = (yFrom + (yTo - yFrom) * fraction) * DimenUtils.getDisplayHeight();
    }
}
