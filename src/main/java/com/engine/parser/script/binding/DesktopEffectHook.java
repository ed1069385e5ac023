/*
 * Turns animation start and end callbacks into calls to the script functions onDesktopEffectStart
 * and onDesktopEffectEnd, with no variables set. WallpaperScript attaches it only when
 * onDesktopEffectStart exists.
 */
package com.engine.parser.script.binding;

import com.engine.parser.builder.AnimationListener;

class DesktopEffectHook extends AnimationListener {
    final WallpaperScript owner;

    DesktopEffectHook(WallpaperScript script) {
        owner = script;
    }

    @Override
    public void onAnimationStart() {
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName,
                "onDesktopEffectStart");
    }

    @Override
    public void onAnimationEnd() {
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName,
                "onDesktopEffectEnd");
    }

}
