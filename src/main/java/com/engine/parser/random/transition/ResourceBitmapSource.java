/*
 * Decodes an Android resource by the Integer id it wraps, with the requested config.
 */
package com.engine.parser.random.transition;

import android.graphics.Bitmap;

public class ResourceBitmapSource extends BitmapSource {

	public ResourceBitmapSource(Integer resourceId) {
		super(resourceId);
	}

	@Override
	public Bitmap decode(Bitmap.Config config) {
		return BitmapDecoder.decodeResource(((Integer) getSource()).intValue(),
				config);
	}
}
