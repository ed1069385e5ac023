/*
 * Maps the four lifecycle callbacks to calls of matching script functions on the owning layer's
 * script. Each callback calls its function whichever of the four the script actually defines.
 */
package com.engine.parser.script.binding;

import com.engine.parser.builder.Lifecycle;

class LifecycleHandler extends Lifecycle {

    final ScriptCoreLayer owner;
    LifecycleHandler(ScriptCoreLayer parent) {
        owner = parent;
    }

    @Override
    public void onPause() {
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName, "onPause");
    }

    @Override
    public void onCreate() {
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName, "onCreate");
    }

    @Override
    public void onDestroy() {
        // bindScript checks for this same spelling, so the two names must stay in step.
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName, "onDestory");
    }

    @Override
    public void onResume() {
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName, "onResume");
    }
}
