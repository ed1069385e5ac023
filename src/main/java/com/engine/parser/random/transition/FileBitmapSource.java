/*
 * Decodes the image file at the wrapped path with the requested config, passing the display width
 * and height to BitmapDecoder.decodeFile; the source must be a String.
 */
package com.engine.parser.random.transition;

import android.graphics.Bitmap;

import com.engine.parser.animation.DimenUtils;

import java.io.File;

public class FileBitmapSource extends BitmapSource {

	private Bitmap.Config config = Bitmap.Config.ARGB_8888;

	public FileBitmapSource(String path) {
		super(path);
	}

	@Override
	public Bitmap decode(Bitmap.Config config) {
		return BitmapDecoder.decodeFile(
				new File((String) getSource()),
				DimenUtils.getMetricsWidth(),
				DimenUtils.getDisplayHeight(), config);
	}
}
