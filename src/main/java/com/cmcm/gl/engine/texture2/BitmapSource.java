/*
 * Bitmap source for SourceBitmapTexture, which calls reset after uploading the bitmap that
 * getBitmap returned.
 */
package com.cmcm.gl.engine.texture2;

import android.graphics.Bitmap;

public abstract class BitmapSource {
    public void reset(){}

    public abstract Bitmap getBitmap();
}
