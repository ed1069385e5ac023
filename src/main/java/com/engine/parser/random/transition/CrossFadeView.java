/*
 * Cross-fades between two sprites and keeps them cycling. When a sprite's transform ends, the host
 * picks the next transform and a fade starts; each draw moves the current sprite's alpha from 255
 * to 0 and the next one's from 0 to 255. After the fade the hidden current sprite loads the next
 * file name, and SwitchCallback notifies the host and advances the cycle. setHost must be called
 * first, since host is read when a transform ends.
 */
package com.engine.parser.random.transition;

import android.os.SystemClock;

import com.cmcm.gl.engine.c3dengine.objects.ObjectContainer;
import com.engine.parser.builder.MathFunctions;
import com.engine.parser.core.effects.TransitionEffect;
import com.engine.parser.core.effects.random.transition.transform.ITransform;

public class CrossFadeView extends ObjectContainer implements TransformListener {

	private static final int STATE_START = 0;
	private static final int STATE_RUNNING = 1;
	private static final int STATE_DONE = 2;
	/**
	 * HOLD_MS is the duration given to each sprite's transform; FADE_MS is the length of the fade
	 * started when a transform ends.
	 */
	private static final int HOLD_MS = 7000;
	private static final int FADE_MS = 1000;
	CyclicArray sprites;

	TransitionEffect host;
	private long startTime;
	private long duration;
	private int state;
	private float startAlpha;
	private float targetAlpha;
	private float currentAlpha = 0.0F;

	public CrossFadeView() {
		this.state = STATE_DONE;
		TransitionSprite sprite1 = new TransitionSprite(false);
		sprite1.setIndex(100);
		sprite1.setListener(this);
		addChild(sprite1);

		TransitionSprite sprite2 = new TransitionSprite(false);
		sprite2.setIndex(200);
		sprite2.setListener(this);
		addChild(sprite2);
		// Only the first sprite shows at first; the second waits at alpha 0 to be faded in.
		sprite2.alpha(0);

		this.sprites = new CyclicArray(new TransitionSprite[] { sprite1,
				sprite2 });
	}

	private void onFadeComplete() {
		getCurrentSprite().loadTexture(new SwitchCallback(this));
	}

	@Override
	public void onDrawStart() {
		super.onDrawStart();
		boolean mustFinish = true;
		if (state != STATE_DONE) {
			float fraction = 0.0F;
			switch (state) {
			case STATE_START:
				// The clock starts on the first draw after startFade, so time before that frame is
				// not counted.
				this.startTime = SystemClock.uptimeMillis();
				this.state = STATE_RUNNING;
				mustFinish = false;
				break;
			case STATE_RUNNING:
				if (this.startTime >= 0L) {
					// Example: duration 1000 with 250 ms elapsed gives fraction 0.25 and
					// currentAlpha 63.75, so the current sprite draws at 191.25 and the next at
					// 63.75.
					fraction = (float) (SystemClock.uptimeMillis() - this.startTime)
							/ this.duration;
					if (!(fraction >= 1.0F)) {
						mustFinish = false;
					}
					fraction = Math.min(fraction, 1.0F);
					this.currentAlpha = this.startAlpha + fraction
							* (this.targetAlpha - this.startAlpha);
				}
				break;
			}

			if (mustFinish) {
				this.state = STATE_DONE;
				onFadeComplete();
			} else {
				getCurrentSprite().alpha(255.0f - currentAlpha);
				getNextSprite().alpha(currentAlpha);
				if (!mustFinish)
					invalidate();
			}
		}
	}

	public TransitionSprite getCurrentSprite() {
		return (TransitionSprite) this.sprites.getCurrent();
	}

	public TransitionSprite getNextSprite() {
		return (TransitionSprite) this.sprites.peekNext();
	}

	public void startCurrentTransform() {
		getCurrentSprite().startTransform(HOLD_MS);
	}

	public void startNextTransform() {
		getNextSprite().startTransform(HOLD_MS);
	}

	public void setCurrentTransform(ITransform transform) {
		getCurrentSprite().setTransform(transform);
	}

	public void setNextTransform(ITransform transform) {
		getNextSprite().setTransform(transform);
	}

	public void clearCallbacks() {
		getCurrentSprite().loadTexture(null);
		getNextSprite().loadTexture(null);
	}

	/**
	 * fadeMs is the fade length in ms. STATE_START defers timing to the next draw.
	 */
	public void startFade(long fadeMs) {
		this.startAlpha = 0.0F;
		this.targetAlpha = 255.0F;
		this.currentAlpha = 0.0F;
		this.duration = fadeMs;
		this.state = STATE_START;
		invalidate();
	}

	@Override
	public void onTransformFinished(TransitionSprite transitionSprite) {
		// A set transitionOverride replaces the choice; with more than one file name in
		// TextureManager's ring the host gets -1, otherwise a random index over
		// TRANSFORM_CLASSES.length.
		if (this.host.transitionOverride != null)
			this.host.transitionOverride.apply();
		else if (TextureManager.getInstance().getTransformCount() > 1) {
			this.host.applyTransform(-1);
		} else {
			int rand = (int) MathFunctions
					.randomInt(TextureManager.TRANSFORM_CLASSES.length);
			this.host.applyTransform(rand);
		}
		startFade(FADE_MS);
	}

	public void setHost(TransitionEffect host) {
		this.host = host;
	}

}
