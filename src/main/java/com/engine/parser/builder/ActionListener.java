package com.engine.parser.builder;

/**
 * Notified only when CanvasInfo's icon drag state changes.
 */
public abstract class ActionListener {

	public abstract void onActionStart();

	public abstract void onActionEnd();

}
