/*
 * Abstract base for an action carried out by calling execute, with no arguments or result.
 */
package com.engine.parser.effects;

public abstract class FrameAction {

    public abstract void execute();
}
