/*
 * Turns action start and end into calls to onIconStartDrag and onIconEndDrag. WallpaperScript
 * attaches it only when onIconStartDrag exists, so onIconEndDrag is called without its own check.
 */
package com.engine.parser.script.binding;

import com.engine.parser.builder.ActionListener;

class IconDragHook extends ActionListener {
    final WallpaperScript owner;

    IconDragHook(WallpaperScript script) {
        owner = script;
    }

    @Override
    public void onActionStart() {
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName,
                "onIconStartDrag");
    }

    @Override
    public void onActionEnd() {
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName,
                "onIconEndDrag");
    }

}
