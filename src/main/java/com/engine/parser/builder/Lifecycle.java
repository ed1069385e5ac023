package com.engine.parser.builder;

/**
 * The dispatcher's onEventStart calls onFinish, and its onEventEnd calls onCreate.
 */
public abstract class Lifecycle {

	public abstract void onCreate();

	public abstract void onBegin();

	public abstract void onFinish();

	public abstract void onDestroy();

}
