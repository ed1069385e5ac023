package com.engine.parser.builder;

/**
 * index is set by EventDispatcher.registerSensorListener before the scene host receives it.
 */
public abstract class SensorTarget {
	public int index;

	public abstract void onSensorValues(float[] values);

}
