/*
 * Decodes the resource id through its owning ContextTexture's context, and it decodes again on
 * every provideBitmap call.
 */
package com.cmcm.gl.engine.texture2;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.c3dengine.bitmap.BitmapDecoder;

class ResourceBitmapProvider extends BitmapProvider {
    final int resourceId;
    
    final ContextTexture owner;

    ResourceBitmapProvider(ContextTexture owner,int resourceId){
        this.owner = owner;
        this.resourceId = resourceId;
    }
    
    @Override
    public Bitmap provideBitmap() {
        return BitmapDecoder.decodeResource(this.owner.context, this.resourceId);
    }
}
