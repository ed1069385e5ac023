/*
 * Holds one animation series: a bitmap source name, a frame count and a playback index that
 * nextFrame advances up to frameCount. getTexture builds a SourceBitmapTexture backed by a
 * BitmapLoader on first use and returns that same texture afterwards, so later setSource calls do
 * not change the texture.
 */
package com.engine.parser.frame;

import com.cmcm.gl.engine.c3dengine.objects.Rectangle;
import com.cmcm.gl.engine.texture2.BitmapSource;
import com.cmcm.gl.engine.texture2.SourceBitmapTexture;
import com.engine.parser.builder.ThemeEngine;

public class FrameSeries {
	private int currentIndex;
	private int frameCount = 0;
	private String source;

	private SourceBitmapTexture cachedTexture;

	private SourceBitmapTexture loadTexture(Rectangle sprite, String src,
			ThemeEngine theme) {
		// After the first call the cached texture is returned, whatever src or theme are passed.
		if (this.cachedTexture != null) {
			return this.cachedTexture;
		}

		BitmapSource loader = new BitmapLoader(this, theme, src);
		SourceBitmapTexture bitmap = new SourceBitmapTexture(loader);
		this.cachedTexture = bitmap;

		return bitmap;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

	public int getFrameCount() {
		return this.frameCount;
	}

	public SourceBitmapTexture getTexture(ThemeEngine theme, Rectangle sprite) {
		return this.loadTexture(sprite, this.source, theme);
	}

	public void setFrameCount(int frameCount) {
		this.frameCount = frameCount;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void resetIndex() {
		this.currentIndex = 0;
	}

	public void nextFrame() {
		// The index stops at frameCount: with a count of 3 it goes 0, 1, 2, 3 and stays at 3 until
		// resetIndex.
		if (this.currentIndex < this.frameCount) {
			this.currentIndex++;
		}
	}
}
