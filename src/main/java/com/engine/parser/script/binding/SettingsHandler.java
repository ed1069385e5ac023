/*
 * Passes the name of a changed parameter to the owning layer's script in onSettingsChange_name,
 * then calls onSettingsChange. Only the name is passed, not the new value.
 */
package com.engine.parser.script.binding;

import com.engine.parser.animation.ValueListener;

import theme_engine.script.CommandParser.ScriptValue;

class SettingsHandler implements ValueListener {

    final ScriptCoreLayer owner;
    SettingsHandler(ScriptCoreLayer parent) {
        owner = parent;
    }

    @Override
    public void onValueChanged(String paramName) {
        owner.scriptEngine.setVariable(owner.scriptId, "onSettingsChange_name", new ScriptValue(paramName));
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName, "onSettingsChange");
    }
}
