package com.engine.parser.builder;

/**
 * index is set by EventDispatcher.setTouchTarget before the scene host receives it.
 */
public abstract class TouchTarget {
	public int index;

	public abstract void handleTouch(float[] touchPoint);

}
