/*
 * Passes a click position to the script: onClick_x and onClick_y are set for the owning script id
 * before onClick is called, so the function reads the current click.
 */
package com.engine.parser.script.binding;

import com.engine.parser.builder.PositionListener;
import theme_engine.script.CommandParser.ScriptValue;

class ClickHook extends PositionListener {
    final WallpaperScript owner;

    ClickHook(WallpaperScript script) {
        owner = script;
    }

    @Override
    public void onPosition(float x, float y) {
        owner.scriptEngine.setVariable(owner.scriptId, "onClick_x",
                new ScriptValue(x));
        owner.scriptEngine.setVariable(owner.scriptId, "onClick_y",
                new ScriptValue(y));

        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName,
                "onClick");

    }
}
