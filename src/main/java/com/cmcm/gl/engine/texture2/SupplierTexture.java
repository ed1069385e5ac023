/*
 * Uploads from whichever BitmapSupplier was last passed to setSource, once per supplier while the
 * texture stays loaded. It can also recycle each uploaded bitmap.
 */
package com.cmcm.gl.engine.texture2;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.data.TextureInfo;

public class SupplierTexture extends RenewableTexture {
    private BitmapSupplier currentSource = null;
    private boolean recycleAfterUpload = false;
    private BitmapSupplier pendingSource = null;

    public SupplierTexture(){
        super(FORMAT_RGB, new TextureInfo(0, true));
    }

    public SupplierTexture(boolean recycle){
        super(FORMAT_RGB, new TextureInfo(0, true));
        recycleAfterUpload = recycle;
    }

    @Override
    public void upload() {
        if(pendingSource == null) return;
        // Uploads again only when the texture is unloaded or a different supplier is pending. A
        // null bitmap leaves currentSource unchanged, so the next call retries.
        if(info.getTextureId() != 0 && currentSource == pendingSource){
            //nothing to do
            return;
        }
        Bitmap bitmap = pendingSource.provideBitmap();
        if(bitmap != null){
            MemoryStats.uploadBitmap(info, bitmap);
            if(recycleAfterUpload){
                bitmap.recycle();
            }
            currentSource = pendingSource;
        }
    }

    public void setSource(BitmapSupplier source){
        this.pendingSource = source;
    }

}
