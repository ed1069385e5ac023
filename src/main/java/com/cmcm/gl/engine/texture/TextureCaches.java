/*
 * Creates every cache's static list; this must run before any cache is used.
 */
package com.cmcm.gl.engine.texture;

public class TextureCaches {

    public static void initAll() {
        BitmapCache.init();
        TextCache.init();
        StrokeLineCache.init();
        RoundRectCache.init();
        CircleCache.init();

        CacheInit.init();
    }
}
