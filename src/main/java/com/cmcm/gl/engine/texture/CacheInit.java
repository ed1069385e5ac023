/*
 * Empty hook that TextureCaches.initAll calls after the other caches.
 */
package com.cmcm.gl.engine.texture;

public class CacheInit {

    public static void init() {
    }
}
