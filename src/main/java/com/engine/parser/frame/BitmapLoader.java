/*
 * Supplies a texture's pixels on request: each getBitmap call asks the theme for the bitmap named
 * by source.
 */
package com.engine.parser.frame;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.texture2.BitmapSource;
import com.engine.parser.builder.ThemeEngine;

class BitmapLoader extends BitmapSource {
	final FrameSeries owner;
	final ThemeEngine theme;
	final String source;

	BitmapLoader(FrameSeries owner, ThemeEngine theme, String source) {
		this.owner = owner;
		this.theme = theme;
		this.source = source;
	}

	@Override
	public Bitmap getBitmap() {
		return theme.getModelBitmap(source);
	}
}
