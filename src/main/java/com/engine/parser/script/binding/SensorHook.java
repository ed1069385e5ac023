/*
 * Copies the first three values of a gravity-sensor reading into onSensorChanged_sensorX, sensorY
 * and sensorZ, then calls onSensorChanged.
 */
package com.engine.parser.script.binding;

import com.engine.parser.builder.SensorTarget;
import theme_engine.script.CommandParser.ScriptValue;

class SensorHook extends SensorTarget {
    final WallpaperScript owner;

    SensorHook(WallpaperScript script) {
        owner = script;
    }

    @Override
    public void onSensorValues(float[] values) {
        // A null reading is ignored; a non-null array shorter than three throws
        // ArrayIndexOutOfBoundsException.
        if (values != null) {
            owner.scriptEngine.setVariable(owner.scriptId, "onSensorChanged_sensorX", new ScriptValue(values[0]));
            owner.scriptEngine.setVariable(owner.scriptId, "onSensorChanged_sensorY", new ScriptValue(values[1]));
            owner.scriptEngine.setVariable(owner.scriptId, "onSensorChanged_sensorZ", new ScriptValue(values[2]));
            owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName, "onSensorChanged");
        }
    }
}
