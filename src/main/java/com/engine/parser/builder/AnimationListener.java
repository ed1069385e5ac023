package com.engine.parser.builder;

/**
 * Notified only when CanvasInfo's desktop effect state changes.
 */
public abstract class AnimationListener {

	public abstract void onAnimationStart();

	public abstract void onAnimationEnd();

}
