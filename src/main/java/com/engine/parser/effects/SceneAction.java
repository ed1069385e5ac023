/*
 * Abstract base for work carried out by calling run, with no arguments or result.
 */
package com.engine.parser.effects;

public abstract class SceneAction
{
	public abstract void run();
}
