/*
 * Passes the name of a changed parameter to the script as onSettingsChange_name, then calls
 * onSettingsChange. WallpaperScript adds it to ParamRegistry's listeners only when that function
 * exists.
 */
package com.engine.parser.script.binding;

import com.engine.parser.animation.ValueListener;
import theme_engine.script.CommandParser.ScriptValue;

class SettingsHook implements ValueListener {
    final WallpaperScript owner;

    SettingsHook(WallpaperScript script) {
        owner = script;
    }

    @Override
    public void onValueChanged(final String name) {

        owner.scriptEngine.setVariable(owner.scriptId, "onSettingsChange_name",
                new ScriptValue(name));
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName,
                "onSettingsChange");

    }
}
