package com.engine.parser.effects;

/**
 * A child that needs a hook on its parent group: the group calls beginRender() on every
 * registered effect before it renders its children.
 */
public interface Effect {

    void beginRender();
}
