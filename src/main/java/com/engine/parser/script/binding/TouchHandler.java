/*
 * Forwards drag, gesture start and gesture end to the owning layer's script as onTouchMove,
 * onTouchDown and onTouchUp. Each callback stores the raw x and y plus GL-style coordinates under
 * names prefixed with that function's name. It then calls the function, so all four values are
 * current when the script runs.
 */
package com.engine.parser.script.binding;

import com.cmcm.gl.engine.c3dengine.canvas.CanvasMetrics;
import com.engine.parser.builder.GestureListener;

import theme_engine.script.CommandParser.ScriptValue;

class TouchHandler extends GestureListener {

    final ScriptCoreLayer owner;
    TouchHandler(ScriptCoreLayer parent) {
        owner = parent;
    }

    @Override
    public void onDrag(float x, float y) {
        owner.scriptEngine.setVariable(owner.scriptId, "onTouchMove_x", new ScriptValue(x));
        owner.scriptEngine.setVariable(owner.scriptId, "onTouchMove_y", new ScriptValue(y));
        // The GL x is shifted by the canvas origin, and the GL y is flipped so it grows upward.
        // With originX 0 and height 1920, a touch at 300, 400 gives 300, 1520.
        owner.scriptEngine.setVariable(owner.scriptId, "onTouchMove_x_GL", new ScriptValue(x - CanvasMetrics.originX));
        owner.scriptEngine.setVariable(owner.scriptId, "onTouchMove_y_GL", new ScriptValue(CanvasMetrics.height - y));
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName, "onTouchMove");
    }

    @Override
    public void onGestureStart(float x, float y) {
        // The down variables use their own names, so a script can compare the press start with
        // later move values.
        owner.scriptEngine.setVariable(owner.scriptId, "onTouchDown_x", new ScriptValue(x));
        owner.scriptEngine.setVariable(owner.scriptId, "onTouchDown_y", new ScriptValue(y));
        owner.scriptEngine.setVariable(owner.scriptId, "onTouchDown_x_GL", new ScriptValue(x - CanvasMetrics.originX));
        owner.scriptEngine.setVariable(owner.scriptId, "onTouchDown_y_GL", new ScriptValue(CanvasMetrics.height - y));
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName, "onTouchDown");
    }

    @Override
    public void onGestureEnd(float x, float y) {
        // The up variables keep the release point separate from the last move, which stays in the
        // onTouchMove variables.
        owner.scriptEngine.setVariable(owner.scriptId, "onTouchUp_x", new ScriptValue(x));
        owner.scriptEngine.setVariable(owner.scriptId, "onTouchUp_y", new ScriptValue(y));
        owner.scriptEngine.setVariable(owner.scriptId, "onTouchUp_x_GL", new ScriptValue(x - CanvasMetrics.originX));
        owner.scriptEngine.setVariable(owner.scriptId, "onTouchUp_y_GL", new ScriptValue(CanvasMetrics.height - y));
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName, "onTouchUp");
    }
}
