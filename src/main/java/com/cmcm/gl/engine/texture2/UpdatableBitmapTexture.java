/*
 * Tracks one bitmap. The first upload needs a non-recycled, non-empty bitmap and calls
 * onUploadEnd. Later uploads call onUploaded. Both pass needsUpload, which stopUpdates clears, as
 * the last argument to uploadBitmap.
 */
package com.cmcm.gl.engine.texture2;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.data.TextureInfo;

/*
 * Bitmap texture that is uploaded again whenever the bitmap's generation id changes.
 */
public class UpdatableBitmapTexture extends RenewableTexture {
    /**
     * Assigning this field directly skips updateSize, so width and height keep their earlier
     * values.
     */
    public Bitmap bitmap;
    private int lastGenerationId;
    private boolean needsUpload = true;

    public UpdatableBitmapTexture(Bitmap bitmap){
        super(FORMAT_RGB, new TextureInfo(0, true));
        setBitmap(bitmap);
    }

    /**
     * Needs a non-null bitmap, so setBitmap and the constructor cannot take null.
     */
    private void updateSize(Bitmap bitmap) {
        setWidth(bitmap.getWidth());
        setHeight(bitmap.getHeight());
    }

    public void stopUpdates() {
        this.needsUpload = false;
    }

    /**
     * Empty hooks for subclasses: onUploaded runs after a re-upload of a changed bitmap, and
     * onUploadEnd runs after the first upload.
     */
    public void onUploaded() {}
    public void onUploadEnd() {}
    
    @Override
    public void upload(){
        Bitmap bitmap = this.bitmap;
        if(info.getTextureId() != 0){
            if(bitmap != null && bitmap.getGenerationId() != lastGenerationId && !bitmap.isRecycled()){
                lastGenerationId = bitmap.getGenerationId();
                MemoryStats.uploadBitmap(info, bitmap, false, false, needsUpload);
                onUploaded();
            }
        }else{
            if(bitmap == null || bitmap.isRecycled() || bitmap.getWidth() == 0 || bitmap.getHeight() == 0){
                return;
            }
            countBitmap(bitmap);
            MemoryStats.uploadBitmap(info, bitmap, false, false, needsUpload);
            lastGenerationId = bitmap.getGenerationId();
            onUploadEnd();
        }
    }
    /**
     * Update the texture bitmap.
     */
    public void setBitmap(Bitmap bitmap){
        this.bitmap = bitmap;
        updateSize(bitmap);
    }
}
