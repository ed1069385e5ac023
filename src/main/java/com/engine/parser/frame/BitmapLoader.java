package com.engine.parser.frame;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.texture2.BitmapSource;
import com.engine.parser.builder.ThemeEngine;

class BitmapLoader extends BitmapSource {
	final FrameSeries owner;
	final ThemeEngine atlas;
	final String source;

	BitmapLoader(FrameSeries owner, ThemeEngine atlas, String source) {
		this.owner = owner;
		this.atlas = atlas;
		this.source = source;
	}

	/**
	 * Each call asks the theme for the bitmap named by source. Nothing is cached in this class.
	 */
	@Override
	public Bitmap getBitmap() {
		Bitmap bmp = atlas.getModelBitmap(source);
		return bmp;
	}
}
