/*
 * Uploads either a bitmap given to the constructor or one pulled from a BitmapSource. A direct
 * bitmap is re-uploaded when its generation id changes. A source is read when markSourceChanged
 * flags a reload or the texture is not yet on the GPU, and it is reset after a successful upload.
 */
package com.cmcm.gl.engine.texture2;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.data.TextureInfo;

public class SourceBitmapTexture extends RenewableTexture {
    private Bitmap bitmap;
    private int generationId;
    private BitmapSource source;
    /**
     * Set by markSourceChanged only when a source exists. While it is true, upload takes the
     * source path even if a bitmap is held.
     */
    private boolean pendingReload = false;
    private boolean retainBitmap = true;

    public SourceBitmapTexture(){
        super(FORMAT_RGB, new TextureInfo(0, true));
    }

    public SourceBitmapTexture(Bitmap bitmap){
        super(FORMAT_RGB, new TextureInfo(0, true));
        this.bitmap = bitmap;
    }

    public SourceBitmapTexture(BitmapSource source){
        super(FORMAT_RGB, new TextureInfo(0, true));
        // setSource flags a reload, so the first upload reads the source.
        setSource(source);
    }
    
    public void markSourceChanged() {
        if(this.source != null) {
            pendingReload = true;
        }
    }
    
	@Override
	public void upload() {
		if (this.bitmap != null && !pendingReload) {
			if (getInfo().getTextureId() != 0) {
				// A changed generation id means the bitmap's pixels changed since the last upload;
				// recycled bitmaps are skipped.
				if (this.bitmap.getGenerationId() != generationId
						&& !this.bitmap.isRecycled()) {
					this.generationId = this.bitmap.getGenerationId();
					MemoryStats.uploadBitmap(info, this.bitmap, false);
				}
			} else {
				if (this.bitmap.isRecycled() || this.bitmap.getWidth() == 0
						|| this.bitmap.getHeight() == 0) {
					return;
				}
				countBitmap(this.bitmap);
				MemoryStats.uploadBitmap(info, this.bitmap, false, false,
						retainBitmap);
				this.generationId = this.bitmap.getGenerationId();
			}
		} else if (pendingReload
				|| (getInfo().getTextureId() == 0 && this.source != null)) {
			Bitmap bitmap = source.getBitmap();
			// Cleared even when the source returns null, so a source without a bitmap is retried
			// only while the texture stays unloaded.
			pendingReload = false;
			if (bitmap != null) {
				countBitmap(bitmap);
				MemoryStats.uploadBitmap(info, bitmap, true, false, retainBitmap);
				source.reset();
			}
		}
	}

    public void setSource(BitmapSource source){
        this.source = source;
        markSourceChanged();
    }
    
    /** 
     * Disable bitmap retain; the flag is passed on when the bitmap is uploaded.
     * */
    public void disableRetain() {
    	retainBitmap = false;
    }
    
    /**
     * Recycle the Bitmap immediately and drop the source, with any reload pending from it.
     * */
    public void recycleBitmap(){
        if(bitmap != null){
            bitmap.recycle();
        }
        this.source = null;
        pendingReload = false;
    }


}
