/*
 * Callback that produces a bitmap on demand, as LoaderBitmapSource runs it when nothing is cached.
 */
package com.cmcm.gl.engine.texture2;

public abstract class BitmapLoader {
    public abstract void load();
}
