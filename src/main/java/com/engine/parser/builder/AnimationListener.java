package com.engine.parser.builder;

/**
 * Notified only when CanvasInfo's animation state changes.
 */
public abstract class AnimationListener {

	public abstract void onAnimationStart();

	public abstract void onAnimationEnd();

}
