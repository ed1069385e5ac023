/*
 * Common contract of the texture classes: id and size queries, upload, usage marking, attaching a
 * PooledDrawable and prepareTexture.
 */
package com.cmcm.gl.engine.texture2;

import com.cmcm.gl.engine.node.PooledDrawable;

public interface Texture {
	public int getTextureId();

	public void markUsed();

	public void upload();

	public void attach(PooledDrawable drawable);
	
	public int getWidth();
	
	public int getHeight();
	
	public void prepareTexture();
}
