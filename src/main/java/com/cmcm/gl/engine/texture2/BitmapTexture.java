/*
 * Holds one bitmap until the next upload pushes it to the GPU. It then drops the reference and
 * calls the onReleased hook, so each bitmap that is set is uploaded once.
 */
package com.cmcm.gl.engine.texture2;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.data.TextureInfo;

public class BitmapTexture extends BaseTexture {

    private Bitmap bitmap;
    
    public BitmapTexture(){
        super();
    }
    
    public BitmapTexture(TextureInfo textureInfo){
        super(textureInfo);
    }
    
    /**
     * Needs a non-null bitmap, since it reads its width and height, so setBitmap must not be given
     * null.
     */
    private void updateSize() {	// called when new Bitmap is set
		info.setSize(bitmap.getWidth(), bitmap.getHeight());
	}

	public boolean hasBitmap(){
        return bitmap != null;
    }
    
    @Override
    public void upload(){
        if(bitmap != null && !bitmap.isRecycled()){
            // A texture already on the GPU is deleted before the new bitmap is uploaded into the
            // same info.
            if(info.getTextureId() != 0){
                //If the texture is loaded, unload it first.
                MemoryStats.deleteTexture(info);
            }
            MemoryStats.uploadBitmap(info, bitmap, true);
            // Clearing the field makes hasBitmap false, and later upload calls do nothing until
            // setBitmap is called again.
            bitmap = null;
            onReleased();
        }
    }

    /**
     * Update the texture bitmap.
     */
    public void setBitmap(Bitmap bitmap){
        this.bitmap = bitmap;
        updateSize();
    }
    
    public void onReleased(){}

}
