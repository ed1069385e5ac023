/*
 * Wraps an untyped source object that each subclass casts back to its own key, a path String or a
 * resource id Integer, then decodes with the given config.
 */
package com.engine.parser.random.transition;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.engine.parser.animation.DimenUtils;

public abstract class BitmapSource {

	public Object src;

	public BitmapSource(Object src) {
		this.src = src;
	}

	public Resources getResources() {
		return DimenUtils.getResources();
	}

	public abstract Bitmap decode(Bitmap.Config config);

	public Object getSource() {
		return src;
	}
}
