package com.engine.parser.builder;

/**
 * The dispatcher's notifyResume calls onResume, and its notifyPause calls onPause.
 */
public abstract class Lifecycle {

	public abstract void onPause();

	public abstract void onDestroy();

	public abstract void onResume();

	public abstract void onCreate();

}
