/*
 * Forwards touch gestures to script functions whose names the setTouchListener command supplies.
 * Each handler first writes the touch coordinates into script variables for the owner's script id,
 * both raw and converted to GL space, and then calls the named function. A null or empty name
 * skips that event entirely, so a script may handle only some phases.
 */
package com.engine.parser.effects;

import android.text.TextUtils;

import com.cmcm.gl.engine.c3dengine.canvas.CanvasMetrics;
import com.engine.parser.builder.GestureListener;

import theme_engine.script.CommandParser.ScriptValue;

class SceneTouchListener extends GestureListener {
    final SceneObject owner;
    /**
     * Any of the three names may be null or empty, which disables that phase.
     */
    final String downScript;
    final String moveScript;
    final String upScript;

    SceneTouchListener(SceneObject owner, String downName, String moveName,
                       String upName) {
        this.owner = owner;
        downScript = downName;
        moveScript = moveName;
        upScript = upName;
    }

    @Override
    public void onDrag(float x, float y) {
        if (!TextUtils.isEmpty(moveScript)) {
            owner.scriptRuntime.setVariable(owner.scriptId,
                    "onTouchMove_x", new ScriptValue(x));
            owner.scriptRuntime.setVariable(owner.scriptId,
                    "onTouchMove_y", new ScriptValue(y));
            // The GL variants shift x by the canvas origin and flip y against the canvas height;
            // for example, with originX 100 and height 800, a touch at (150, 200) gives (50, 600).
            owner.scriptRuntime.setVariable(owner.scriptId,
                    "onTouchMove_x_GL", new ScriptValue(x - CanvasMetrics.originX));
            owner.scriptRuntime.setVariable(owner.scriptId,
                    "onTouchMove_y_GL", new ScriptValue(CanvasMetrics.height - y));
            owner.scriptRuntime.callFunction(owner.scriptId, owner.scriptName, moveScript);
        }
    }

    @Override
    public void onGestureStart(float x, float y) {
        if (!TextUtils.isEmpty(downScript)) {
            // The variables are set before the call so the script function can read them as soon
            // as it runs.
            owner.scriptRuntime.setVariable(owner.scriptId,
                    "onTouchDown_x", new ScriptValue(x));
            owner.scriptRuntime.setVariable(owner.scriptId,
                    "onTouchDown_y", new ScriptValue(y));
            owner.scriptRuntime.setVariable(owner.scriptId,
                    "onTouchDown_x_GL", new ScriptValue(x - CanvasMetrics.originX));
            owner.scriptRuntime.setVariable(owner.scriptId,
                    "onTouchDown_y_GL", new ScriptValue(CanvasMetrics.height - y));
            owner.scriptRuntime.callFunction(owner.scriptId, owner.scriptName, downScript);
        }
    }

    @Override
    public void onGestureEnd(float x, float y) {
        if (!TextUtils.isEmpty(upScript)) {
            owner.scriptRuntime.setVariable(owner.scriptId,
                    "onTouchUp_x", new ScriptValue(x));
            owner.scriptRuntime.setVariable(owner.scriptId,
                    "onTouchUp_y", new ScriptValue(y));
            owner.scriptRuntime.setVariable(owner.scriptId,
                    "onTouchUp_x_GL", new ScriptValue(x - CanvasMetrics.originX));
            owner.scriptRuntime.setVariable(owner.scriptId,
                    "onTouchUp_y_GL", new ScriptValue(CanvasMetrics.height - y));
            owner.scriptRuntime.callFunction(owner.scriptId, owner.scriptName, upScript);
        }
    }
}
