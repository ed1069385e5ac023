/*
 * Passes rotation-vector readings to the owning layer's script. The raw array goes into one
 * variable, three derived angles go into three more, and onRotationVectorSensorChanged is called
 * only after all four are set.
 */
package com.engine.parser.script.binding;

import com.engine.parser.builder.SensorTarget;
import com.engine.parser.animation.OrientationCommands;

import theme_engine.script.CommandParser.ScriptValue;

class RotationVectorHandler extends SensorTarget {

    final ScriptCoreLayer owner;
    RotationVectorHandler(ScriptCoreLayer parent) {
        owner = parent;
    }

    @Override
    public void onSensorValues(float[] values) {
        if (values == null) {
            return;
        }
        // The whole array is wrapped as one script value, so the script sees every component the
        // sensor delivered.
        owner.scriptEngine.setVariable(owner.scriptId, "onRotationVectorSensorChanged_value", new ScriptValue(values));
        // The derived array is read at indexes 0, 1 and 2 for the x, y and z variables.
        float[] rotation = OrientationCommands.getRotationXYZDegrees(values);
        owner.scriptEngine.setVariable(owner.scriptId, "onRotationVectorSensorChanged_x", new ScriptValue(rotation[0]));
        owner.scriptEngine.setVariable(owner.scriptId, "onRotationVectorSensorChanged_y", new ScriptValue(rotation[1]));
        owner.scriptEngine.setVariable(owner.scriptId, "onRotationVectorSensorChanged_z", new ScriptValue(rotation[2]));
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName, "onRotationVectorSensorChanged");
    }
}
