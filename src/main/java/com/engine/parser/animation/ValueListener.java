/*
 * Callback that ParamRegistry invokes with a value's name after set or put.
 */
package com.engine.parser.animation;

public interface ValueListener {
    public void onValueChanged(String name);
}
