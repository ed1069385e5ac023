/*
 * Builds a scene object whose rectangle node plays a list of FrameSeries in turn. create parses
 * the src and frame attributes into one series per source, then applies the remaining properties.
 * FrameSpriteNode reads and updates frames, frameIndex and firstFrame on every prepare.
 */
package com.engine.parser.frame;

import com.cmcm.gl.engine.c3dengine.objects.Rectangle;
import com.engine.parser.builder.ThemeEngine;
import com.engine.parser.effects.SceneObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FrameSprite extends SceneObject {
	public static final String FRAME_KEY = "frame";
	public static final String SRC_KEY = "src";

	/**
	 * These fields are package-visible because FrameSpriteNode reads and changes them.
	 */
	boolean firstFrame = true;
	int frameIndex;
	List frames;
	Rectangle sprite;

	public FrameSprite(ThemeEngine theme, float x, float y) {
		super(theme, null);
		initSprite(x, y);
	}

	private void initSprite(float x, float y) {
		sprite = new FrameSpriteNode(this, x, y);
		setSceneNode(sprite);
	}

	// "src" and "frame" are comma-separated lists: one source and one frame count per series
	private static void parseFrames(ThemeEngine theme, Map attributes, FrameSprite sprite) {
		String[] source = null;
		if (attributes.containsKey(SRC_KEY)) {
			source = ((String) attributes.get(SRC_KEY)).split(",");
		}

		String[] frameCount = null;
		if (attributes.containsKey(FRAME_KEY)) {
			frameCount = ((String) attributes.get(FRAME_KEY)).split(",");
			for (int i = 0; i < frameCount.length; i++) {
				// Counts are trimmed because Integer.parseInt rejects spaces; sources are not
				// trimmed, so "a.png, b.png" keeps a leading space in the second name.
				frameCount[i] = frameCount[i].trim();
			}
		}
		List frames = new ArrayList();
		// Each source needs a matching count: src "a,b" with frame "4,6" gives two series of 4 and
		// 6 frames. A missing src or frame attribute throws NullPointerException, and fewer counts
		// than sources throws an index error.
		for (int i = 0; i < source.length; i++) {
			FrameSeries frame = new FrameSeries();
			frame.setSource(source[i]);
			frame.setFrameCount(Integer.parseInt(frameCount[i]));
			frames.add(frame);
		}
		sprite.setFrames(frames);
	}

	public static FrameSprite create(ThemeEngine theme, Map attributes, FrameSprite sprite) {
		if (sprite != null && attributes != null) {
			parseFrames(theme, attributes, sprite);
			applyProperties(attributes, sprite);
		}
		return sprite;
	}

	public void setFrames(List frames) {
		this.frames = frames;
	}

}
