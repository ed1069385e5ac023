/*
 * Relays the start and end of a desktop-effect animation to the owning layer's script as calls to
 * onDesktopEffectStart and onDesktopEffectEnd, with no values passed.
 */
package com.engine.parser.script.binding;

import com.engine.parser.builder.AnimationListener;

class DesktopEffectHandler extends AnimationListener {

    final ScriptCoreLayer owner;
    DesktopEffectHandler(ScriptCoreLayer parent) {
        owner = parent;
    }

    @Override
    public void onAnimationStart() {
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName, "onDesktopEffectStart");
    }

    @Override
    public void onAnimationEnd() {
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName, "onDesktopEffectEnd");
    }
}
