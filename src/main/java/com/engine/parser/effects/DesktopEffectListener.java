/*
 * Forwards the start and end of a desktop animation from the event dispatcher to the owner's
 * script, calling onDesktopEffectStart or onDesktopEffectEnd under the owner's script id.
 */
package com.engine.parser.effects;

import com.engine.parser.builder.AnimationListener;

class DesktopEffectListener extends AnimationListener {
    final SceneObject owner;

    DesktopEffectListener(SceneObject owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd() {
        owner.scriptRuntime.callFunction(owner.scriptId, owner.scriptName, "onDesktopEffectEnd");
    }

    @Override
    public void onAnimationStart() {
        owner.scriptRuntime.callFunction(owner.scriptId, owner.scriptName, "onDesktopEffectStart");
    }
}
