/*
 * Carries one decode's output: the Bitmap and a two-element size array read as width at index 0
 * and height at index 1, which ResizeTask applies to a sprite.
 */
package com.engine.parser.random.transition;

import android.graphics.Bitmap;

public class BitmapResult {
	private float[] rectangleSize;

	private Bitmap bitmap;

	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Each part prints -1 while it is null, so a partly filled result can still be logged.
		sb.append("finalBitmap w = ")
			.append(bitmap == null ? -1 : bitmap.getWidth())
			.append(" h = ")
			.append(bitmap != null ? bitmap.getHeight() : -1);

		sb.append("; rectangleSize w = ")
			.append(rectangleSize == null ? -1.0f : rectangleSize[0])
			.append(" h = ")
			.append(rectangleSize != null ? rectangleSize[1] : -1.0f);

		return sb.toString() ;
	}

	public float[] getRectangleSize() {
		return this.rectangleSize;
	}

	public Bitmap getBitmap() {
		return this.bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setRectangleSize(float[] rectangleSize) {
		this.rectangleSize = rectangleSize;
	}

}
