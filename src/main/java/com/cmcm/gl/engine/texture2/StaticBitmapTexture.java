/*
 * Uploads one bitmap when first needed, and again whenever its generation id changes while the
 * texture is loaded. evict deletes the GPU texture through MemoryStats when info reports it
 * loaded.
 */
package com.cmcm.gl.engine.texture2;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.data.TextureInfo;

public class StaticBitmapTexture extends RenewableTexture {
    private Bitmap bitmap;
    private int lastGenerationId;

    public StaticBitmapTexture(Bitmap bitmap){
        super(FORMAT_RGB, new TextureInfo(0, true));
        setBitmap(bitmap);
    }
    
    public void evict() {
        if(info.isLoaded()){
            MemoryStats.deleteTexture(info);
        }
    }

    @Override
    public void upload(){
        Bitmap bitmap = this.bitmap;
        if(info.getTextureId() != 0){
            if(bitmap != null && bitmap.getGenerationId() != lastGenerationId && !bitmap.isRecycled()){
                lastGenerationId = bitmap.getGenerationId();
                MemoryStats.uploadBitmap(info, bitmap, false);
            }
        }else{
            // A null, recycled or zero-sized bitmap is never uploaded for the first time, so the
            // texture stays unloaded.
            if(bitmap == null || bitmap.isRecycled() || bitmap.getWidth() == 0 || bitmap.getHeight() == 0){
                return;
            }
            countBitmap(bitmap);
            MemoryStats.uploadBitmap(info, bitmap, false);
            lastGenerationId = bitmap.getGenerationId();
        }
    }
    
    /**
     * A null bitmap sets width and height to 0, and upload then does nothing.
     */
    public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		if(this.bitmap != null) {
			setWidth(bitmap.getWidth());
			setHeight(bitmap.getHeight());
		} else {
			setWidth(0);
			setHeight(0);
		}
	}
}
