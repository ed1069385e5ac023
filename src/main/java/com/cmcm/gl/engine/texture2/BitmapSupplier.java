/*
 * Interface form of a bitmap provider, read by SupplierTexture each time it uploads.
 */
package com.cmcm.gl.engine.texture2;

import android.graphics.Bitmap;

public interface BitmapSupplier {
    public Bitmap provideBitmap();
}
