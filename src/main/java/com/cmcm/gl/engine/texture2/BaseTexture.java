/*
 * Every texture gets a shared TextureInfo holder, and id and size are read from it. Upload,
 * attach, markUsed and prepareTexture are left as empty hooks for subclasses to override.
 */
package com.cmcm.gl.engine.texture2;

import com.cmcm.gl.engine.data.TextureInfo;
import com.cmcm.gl.engine.node.PooledDrawable;

public class BaseTexture implements Texture {

	/**
	 * Shared with subclasses, which upload into it and delete through it. A stored texture id of 0
	 * is what makes isLoaded false.
	 */
	protected TextureInfo info;
	
	public BaseTexture(){
		this.info = new TextureInfo(0, true);
	}
	
	public BaseTexture(TextureInfo info){
		this.info = info;
	}
	
	/**
     * Has this texture been pushed to the GPU
     * @return true if has been loaded
     */
    public boolean isLoaded(){
    	return info.getTextureId() != 0;
    }
    
    @Override
    public void upload(){
    }
    
    @Override
    public void attach(PooledDrawable drawable){
    }
    
    @Override
    public void markUsed(){
    }
    
    @Override
    public int getWidth(){
    	return info.getWidth();
    }
    
    @Override
    public int getHeight(){
    	return info.getHeight();
    }
    
    @Override
    public void prepareTexture(){
    }
    
    @Override
    public int getTextureId(){
    	return info.getTextureId();
    }
    
    public TextureInfo getInfo(){
    	return info;
    }
}
