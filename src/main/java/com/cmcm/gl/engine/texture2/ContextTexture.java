/*
 * Uploads a texture once, either from a BitmapProvider or from a raw pixel array with a Context.
 * The resource-id constructor wraps the id in a ResourceBitmapProvider that decodes through this
 * texture's context.
 */
package com.cmcm.gl.engine.texture2;

import android.content.Context;

import com.cmcm.gl.engine.data.TextureInfo;

public class ContextTexture extends RenewableTexture {
    private BitmapProvider provider;
    private int[] pixels;
    /**
     * Package-private so ResourceBitmapProvider can read it at decode time. It is null when the
     * texture is built from a provider alone.
     */
    Context context;

    public ContextTexture(Context context, int id){
        super(FORMAT_RGB, new TextureInfo(0, true));
        this.context = context;
        this.provider = new ResourceBitmapProvider(this, id);
    }

    public ContextTexture(BitmapProvider provider){
        super(FORMAT_RGB, new TextureInfo(0, true));
        this.provider = provider;
    }

    public ContextTexture(Context context, int[] pixels){
        super(FORMAT_RGB, new TextureInfo(0, true));
        this.context = context;
        this.pixels = pixels;
    }

    @Override
    public void upload(){
        // Does nothing once loaded, or when neither a provider nor pixels were given. Each
        // constructor sets at most one of the two.
        if(!info.isLoaded()){
            if(provider != null){
            	MemoryStats.uploadBitmap(provider.provideBitmap(), info);
            }else if(pixels != null){
                MemoryStats.uploadPixels(context, pixels, info);
            }
        }
    }
}
