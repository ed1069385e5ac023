/*
 * Turns touch down, move and up callbacks into calls to onTouchDown, onTouchMove and onTouchUp.
 * Before each call it sets four variables prefixed with that function's name: raw x and y, plus
 * _x_GL and _y_GL. The script therefore reads the coordinates of the current event. CanvasMetrics
 * fields are read anew at each event, so a change to them applies from the next event on.
 */
package com.engine.parser.script.binding;

import com.cmcm.gl.engine.c3dengine.canvas.CanvasMetrics;
import com.engine.parser.builder.GestureListener;
import theme_engine.script.CommandParser.ScriptValue;

/**
 * Each touch callback receives raw coordinates plus GL ones. The GL x is shifted by
 * CanvasMetrics.originX and the GL y is flipped against CanvasMetrics.height.
 */
class TouchHook extends GestureListener {
    final WallpaperScript owner;

    TouchHook(WallpaperScript script) {
        owner = script;
    }

    @Override
    public void onDrag(float x, float y) {
        owner.scriptEngine.setVariable(owner.scriptId, "onTouchMove_x",
                new ScriptValue(x));
        owner.scriptEngine.setVariable(owner.scriptId, "onTouchMove_y",
                new ScriptValue(y));

        // Worked example: with originX 40 and height 1920, a touch at (200, 300) gives GL
        // coordinates (160, 1620).
        owner.scriptEngine.setVariable(owner.scriptId, "onTouchMove_x_GL",
                new ScriptValue(x - CanvasMetrics.originX));
        owner.scriptEngine.setVariable(owner.scriptId, "onTouchMove_y_GL",
                new ScriptValue(CanvasMetrics.height - y));

        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName,
                "onTouchMove");
    }

    @Override
    public void onGestureStart(float x, float y) {
        // WallpaperScript registers this hook when any one of the three touch functions exists, so
        // a down event calls onTouchDown even if only onTouchMove is defined.
        owner.scriptEngine.setVariable(owner.scriptId, "onTouchDown_x",
                new ScriptValue(x));
        owner.scriptEngine.setVariable(owner.scriptId, "onTouchDown_y",
                new ScriptValue(y));

        owner.scriptEngine.setVariable(owner.scriptId, "onTouchDown_x_GL",
                new ScriptValue(x - CanvasMetrics.originX));
        owner.scriptEngine.setVariable(owner.scriptId, "onTouchDown_y_GL",
                new ScriptValue(CanvasMetrics.height - y));

        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName,
                "onTouchDown");
    }

    @Override
    public void onGestureEnd(float x, float y) {
        owner.scriptEngine.setVariable(owner.scriptId, "onTouchUp_x",
                new ScriptValue(x));
        owner.scriptEngine.setVariable(owner.scriptId, "onTouchUp_y",
                new ScriptValue(y));

        // Up uses the same conversion as down and move, so the GL coordinates of one gesture stay
        // comparable.
        owner.scriptEngine.setVariable(owner.scriptId, "onTouchUp_x_GL",
                new ScriptValue(x - CanvasMetrics.originX));
        owner.scriptEngine.setVariable(owner.scriptId, "onTouchUp_y_GL",
                new ScriptValue(CanvasMetrics.height - y));

        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName,
                "onTouchUp");

    }
}
