/*
 * Single-method callback with no arguments, onReady.
 */
package com.cmcm.gl.engine.texture2;

public interface ReadyListener {
	public abstract void onReady();
}
