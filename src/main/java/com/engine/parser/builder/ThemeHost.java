/*
 * Host callbacks for typed bitmaps and strings, posting work, and the theme name.
 */
package com.engine.parser.builder;

import android.graphics.Bitmap;

public interface ThemeHost {
	Bitmap getBitmapResource(String type, String name);

	String getStringResource(String type, String name);

	void post(Runnable dirtyTask);

	String getThemeName();
}
