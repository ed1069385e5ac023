/*
 * Receives a touch start, a drag on each later frame, and an end.
 */
package com.engine.parser.builder;

public abstract class GestureListener {

	public abstract void onDrag(float x, float y);

	public abstract void onGestureStart(float x, float y);

	public abstract void onGestureEnd(float x, float y);
}
