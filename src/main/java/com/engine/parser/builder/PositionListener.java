/*
 * Receives the touch point on each frame that reports a pending touch.
 */
package com.engine.parser.builder;

public abstract class PositionListener {

	public abstract void onPosition(float x, float y);

}
