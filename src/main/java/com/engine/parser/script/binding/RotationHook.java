/*
 * Publishes a rotation-vector reading to the script, both the raw array and three values derived
 * from it, then calls onRotationVectorSensorChanged. WallpaperScript registers it for
 * Sensor.TYPE_ROTATION_VECTOR.
 */
package com.engine.parser.script.binding;

import com.engine.parser.animation.OrientationCommands;
import com.engine.parser.builder.SensorTarget;
import theme_engine.script.CommandParser.ScriptValue;

class RotationHook extends SensorTarget {
    final WallpaperScript owner;

    RotationHook(WallpaperScript script) {
        owner = script;
    }

    @Override
    public void onSensorValues(float[] values) {
        // A null array skips both the variable updates and the call.
        if (values != null) {
            owner.scriptEngine.setVariable(owner.scriptId, "onRotationVectorSensorChanged_value", new ScriptValue(values));
            // Only the first three entries of the converted array are read. Every variable is set
            // before the call, so the script sees one consistent reading.
            float[] rotationValues = OrientationCommands.getRotationXYZDegrees(values);
            owner.scriptEngine.setVariable(owner.scriptId, "onRotationVectorSensorChanged_x", new ScriptValue(rotationValues[0]));
            owner.scriptEngine.setVariable(owner.scriptId, "onRotationVectorSensorChanged_y", new ScriptValue(rotationValues[1]));
            owner.scriptEngine.setVariable(owner.scriptId, "onRotationVectorSensorChanged_z", new ScriptValue(rotationValues[2]));

            owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName, "onRotationVectorSensorChanged");
        }
    }
}
