/*
 * Process-wide store of sprite textures and of the ring of image file names that sprites load in
 * turn. loadTexture keeps one SourceBitmapTexture per name; its TextureLoader decodes the file and
 * posts the sprite resize to the render engine. setTransformNames fills the ring,
 * getCurrentTransformName takes one name and advances it, and createTransform builds a transform
 * by index.
 */
package com.engine.parser.random.transition;

import android.os.Handler;
import android.os.HandlerThread;

import com.cmcm.gl.engine.c3dengine.objects.Rectangle;
import com.cmcm.gl.engine.texture2.SourceBitmapTexture;
import com.engine.parser.core.effects.random.transition.transform.ITransform;
import com.engine.parser.core.effects.random.transition.transform.MoveDownTransform;
import com.engine.parser.core.effects.random.transition.transform.MoveLeftTransform;
import com.engine.parser.core.effects.random.transition.transform.MoveRightTransform;
import com.engine.parser.core.effects.random.transition.transform.MoveUpTransform;
import com.engine.parser.core.effects.random.transition.transform.ZoomInLeftTransform;
import com.engine.parser.core.effects.random.transition.transform.ZoomInRightTransform;
import com.engine.parser.core.effects.random.transition.transform.ZoomInTransform;
import com.engine.parser.core.effects.random.transition.transform.ZoomOutLeftTransform;
import com.engine.parser.core.effects.random.transition.transform.ZoomOutRightTransform;
import com.engine.parser.core.effects.random.transition.transform.ZoomOutTransform;

import java.util.HashMap;

public class TextureManager {

	private static final String THREAD_NAME = "O3dTread";

	/**
	 * createTransform tags and random choices index into this order; with ten classes, valid tags
	 * are 0 to 9.
	 */
	public static Class[] TRANSFORM_CLASSES = { ZoomInTransform.class, ZoomOutTransform.class,
			MoveLeftTransform.class, MoveRightTransform.class, MoveUpTransform.class,
			MoveDownTransform.class, ZoomInLeftTransform.class,
			ZoomInRightTransform.class, ZoomOutLeftTransform.class, ZoomOutRightTransform.class, };

	private HashMap textureCache;
	private CyclicArray transformCycle;
	private final Handler handler;

	TextureManager() {
		this.textureCache = new HashMap();

		// A background HandlerThread is started and a Handler bound to its looper when the single
		// instance is built.
		HandlerThread thread = new HandlerThread(THREAD_NAME);
		thread.start();
		handler = new Handler(thread.getLooper());

	}

	public static TextureManager getInstance() {
		return TextureManagerHolder.INSTANCE;
	}

	public static void warmUp()
	{
	}

	public SourceBitmapTexture loadTexture(Rectangle sprite, String filename) {
		SourceBitmapTexture texture = (SourceBitmapTexture) this.textureCache
				.get(filename);
		// A later call with the same name returns the cached texture, whatever sprite is passed.
		if (texture == null) {
			texture = new SourceBitmapTexture(new TextureLoader(
					this, filename, sprite));
			this.textureCache.put(filename, texture);
		}
		return texture;
	}

	public void setTransformNames(String[] names) {
		this.transformCycle = new CyclicArray(names);
	}

	public int getTransformCount() {
		return this.transformCycle == null ? 0 : this.transformCycle.size();
	}

	/**
	 * Advances the ring on every call, so successive loads get successive names; with no names set
	 * it returns an empty string, which makes TransitionSprite.loadTexture do nothing.
	 */
	public String getCurrentTransformName() {
		return this.transformCycle == null ? "" : (String) this.transformCycle
				.next();
	}

	public static ITransform createTransform(int tag) {
		ITransform transform = null;
		try {
			// A tag outside 0 to 9 throws ArrayIndexOutOfBoundsException, which these catches do
			// not handle.
			transform = (ITransform) TRANSFORM_CLASSES[tag]
					.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} finally {
			// Falls back to the first transform when instantiation fails
			if (transform == null) {
				transform = new ZoomInTransform();
			}
		}

		return transform;
	}
}
