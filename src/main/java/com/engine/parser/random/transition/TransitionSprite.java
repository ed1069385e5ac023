/*
 * Rectangle that plays an ITransform over a set duration and shows the texture for the next file
 * name in TextureManager's ring. startTransform needs a transform set first and arms a pending
 * start; each draw then turns elapsed time into a fraction from 0 to 1 for the transform. When
 * time runs out it either loops or stops and notifies its listener, depending on the target.
 */
package com.engine.parser.random.transition;

import android.os.SystemClock;
import android.text.TextUtils;

import com.cmcm.gl.engine.c3dengine.core.RenderEngine;
import com.cmcm.gl.engine.c3dengine.objects.Rectangle;
import com.engine.parser.animation.DimenUtils;
import com.engine.parser.core.effects.random.transition.transform.ITransform;
import com.engine.parser.core.effects.random.transition.transform.StillTransform;

public class TransitionSprite extends Rectangle {

	private BitmapSource bitmapSource;
	private int durationMs;
	private ITransform transform = new StillTransform();
	private boolean repeating;
	private int state = 0;
	private TransformListener listener;
	private int index;
	private long startTime;
	/**
	 * Defaults to 0; only NONE makes a finished transform loop, and any other value stops it once.
	 */
	private int targetValue;

	public static final int NONE = -1;

	public TransitionSprite(float width, float height) {
		super(width, height);
	}

	public TransitionSprite(boolean loadNow) {
		super(DimenUtils.getMetricsWidth(),
				DimenUtils.getDisplayHeight());
		if (loadNow) {
			loadTexture(null);
		}
	}

	@Override
	public void onDrawStart() {
		super.onDrawStart();
		if ((this.transform != null) && (this.state != 0)) {
			boolean finished = true;
			float fraction = 0;
			// state 4: start pending, state 1: running
			switch (this.state) {
			case 1:
				// Example: durationMs 7000 with 3500 ms elapsed gives fraction 0.5. A negative
				// startTime falls through to default and counts as finished.
				if (this.startTime >= 0L) {
					fraction = (float) (SystemClock.uptimeMillis() - this.startTime)
							/ this.durationMs;
					if (!(fraction >= 1.0F)) {
						finished = false;
					}
					fraction = Math.min(fraction, 1.0F);
					break;
				}
			default:
				break;
			case 4:
				this.startTime = SystemClock.uptimeMillis();
				this.state = 1;
				finished = false;
			}

			if (finished) {
				if (this.targetValue != NONE) {
					this.state = 0;
					// With the transform cleared, startTransform throws until setTransform is
					// called again.
					this.transform = null;
					if (this.listener != null)
						this.listener.onTransformFinished(this);
				} else {
					// With target NONE, the transform's one-argument onDrawStart runs and a new
					// start is armed, looping until the target changes.
					this.transform.onDrawStart(this);
					this.state = 4;
					invalidate();
				}
			} else {
				if (this.transform != null)
					this.transform.onDrawStart(this, fraction);
				invalidate();
			}
		}
	}

	public void setTarget(int target) {
		this.targetValue = target;
	}

	public boolean isRepeating() {
		return repeating;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setTransform(ITransform transform) {
		this.transform = transform;
		if (this.transform != null) {
			this.transform.onDrawStart(this);
		}
	}

	public void loadTexture(OnCompleteListener onComplete) {
		String filename = TextureManager.getInstance()
				.getCurrentTransformName();
		// An empty name, as when no names are set, skips the load, so the callback is never
		// posted.
		if (!(TextUtils.isEmpty(filename))) {
			this.bitmapSource = new FileBitmapSource(
					filename);

			if (onComplete != null) {
				// The callback is queued on the render engine before the texture is assigned here.
				RenderEngine.getInstance().post(new CallbackRunnable(
						this, onComplete));
			}
			texture(TextureManager.getInstance().loadTexture(this,
					(String) this.bitmapSource.getSource()));
			invalidate();
		}
	}

	public void setListener(TransformListener listener) {
		this.listener = listener;
	}

	public void setRepeating(boolean repeating) {
		this.repeating = repeating;
	}

	public void reset() {
		setRepeating(false);
		this.state = 0;
		this.transform = null;
	}

	public void startTransform(int durationMs) {
		if (this.transform == null) {
			throw new RuntimeException(
					"Must invoke preStartTransform() method to set ITransform firstly!");
		}
		this.durationMs = durationMs;
		setRepeating(true);
		this.state = 4;
	}

}
