/*
 * Relays the four lifecycle callbacks to script functions with no variables set. WallpaperScript
 * adds it when any one of the four exists, so the others are called whether or not the script
 * defines them.
 */
package com.engine.parser.script.binding;

import com.engine.parser.builder.Lifecycle;

class LifecycleHook extends Lifecycle {
    final WallpaperScript owner;

    LifecycleHook(WallpaperScript script) {
        owner = script;
    }

    @Override
    public void onPause() {
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName,
                "onPause");
    }

    @Override
    public void onCreate() {
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName,
                "onCreate");
    }

    @Override
    public void onDestroy() {
        // The function called here is onDestory, the same spelling registerListeners checks for.
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName,
                "onDestory");
    }

    @Override
    public void onResume() {
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName,
                "onResume");
    }
}
