/*
 * Turns icon-drag action start and end into calls to the owning layer's script functions
 * onIconStartDrag and onIconEndDrag.
 */
package com.engine.parser.script.binding;

import com.engine.parser.builder.ActionListener;

class IconDragHandler extends ActionListener {

    final ScriptCoreLayer owner;
    IconDragHandler(ScriptCoreLayer parent) {
        owner = parent;
    }

    @Override
    public void onActionStart() {
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName, "onIconStartDrag");
    }

    @Override
    public void onActionEnd() {
        owner.scriptEngine.callFunction(owner.scriptId, owner.scriptName, "onIconEndDrag");
    }
}
