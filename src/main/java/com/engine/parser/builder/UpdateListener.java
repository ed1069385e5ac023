/*
 * Callback run first in each dispatched frame, before the scene update.
 */
package com.engine.parser.builder;

public abstract class UpdateListener {

	public abstract void onUpdate();

}
