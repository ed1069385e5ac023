/*
 * Runnable that calls its OnCompleteListener when run on the render engine; with a null listener
 * it does nothing.
 */
package com.engine.parser.random.transition;

class CallbackRunnable implements Runnable {
	final TransitionSprite sprite;
	final OnCompleteListener callback;

	CallbackRunnable(TransitionSprite sprite, OnCompleteListener callback) {
		this.sprite = sprite;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (this.callback != null)
			this.callback.onComplete();
	}
}
