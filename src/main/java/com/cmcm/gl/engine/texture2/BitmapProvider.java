/*
 * Abstract bitmap source that ContextTexture uploads from while its texture is not loaded.
 */
package com.cmcm.gl.engine.texture2;

import android.graphics.Bitmap;

public abstract class BitmapProvider {
    public abstract Bitmap provideBitmap();
}
