package com.engine.parser.random.transition;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.c3dengine.core.RenderEngine;
import com.cmcm.gl.engine.c3dengine.objects.Rectangle;
import com.cmcm.gl.engine.texture2.BitmapSource;

class TextureLoader extends BitmapSource {

	final TextureManager manager;
	final String name;
	final Rectangle sprite;

	TextureLoader(TextureManager manager, String name, Rectangle sprite) {
		this.manager = manager;
		this.name = name;
		this.sprite = sprite;
	}

	/**
	 * Decodes here, but the sprite resize is posted to the render engine rather than done on
	 * this thread.
	 */
	@Override
	public Bitmap getBitmap() {
		BitmapResult result = BitmapDecoder
				.decode(new FileBitmapSource(this.name));
		RenderEngine.getInstance()
				.post(new ResizeTask(this, result));
		return result.getBitmap();
	}
}
