/*
 * Forwards three-axis sensor readings to the owning layer's script. It writes x, y and z as script
 * variables under the layer's script id, then calls onSensorChanged, so that function sees the
 * values just written.
 */
package com.engine.parser.script.binding;

import com.engine.parser.builder.SensorTarget;

import theme_engine.script.CommandParser.ScriptValue;

class AccelerometerHandler extends SensorTarget {

    final ScriptCoreLayer owner;
    AccelerometerHandler(ScriptCoreLayer parent) {
        owner = parent;
    }

    @Override
    public void onSensorValues(float[] values) {
        // A null array is dropped without calling the script, and the array must hold at least
        // three values.
        if (values == null) {
            return;
        }
        owner.scriptEngine.setVariable(owner.scriptId, "onSensorChanged_sensorX", new ScriptValue(values[0]));
        owner.scriptEngine.setVariable(owner.scriptId, "onSensorChanged_sensorY", new ScriptValue(values[1]));
        owner.scriptEngine.setVariable(owner.scriptId, "onSensorChanged_sensorZ", new ScriptValue(values[2]));
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName, "onSensorChanged");
    }
}
