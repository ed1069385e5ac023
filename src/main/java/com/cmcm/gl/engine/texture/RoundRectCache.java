/*
 * Linear-search cache of RoundRectTextures keyed by exact width, height and the paint's stroke
 * width (0 for a null paint); a miss creates and appends a texture, nothing is evicted, and init
 * must run before use.
 */
package com.cmcm.gl.engine.texture;

import android.graphics.Paint;

import java.util.ArrayList;

public class RoundRectCache {
    private static ArrayList roundRects;

    public static int getCount() {
        return roundRects.size();
    }

    public static RoundRectTexture obtain(float width, float height, Paint paint) {
        for (int i = 0; i < roundRects.size(); i++) {
            RoundRectTexture rr = (RoundRectTexture) roundRects.get(i);
            if (rr.matches(width, height, paint)) {
                return rr;
            }
        }
        RoundRectTexture result = new RoundRectTexture(width, height, paint);
        roundRects.add(result);
        return result;
    }

    public static void init() {
        roundRects = new ArrayList();
    }
}
