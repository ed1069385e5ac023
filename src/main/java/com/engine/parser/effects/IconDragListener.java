/*
 * Relays icon drag start and end from the event dispatcher to the owner's script as
 * onIconStartDrag and onIconEndDrag, registered by loadScript when the script defines
 * onIconStartDrag.
 */
package com.engine.parser.effects;

import com.engine.parser.builder.ActionListener;

class IconDragListener extends ActionListener {
    final SceneObject owner;

    IconDragListener(SceneObject owner) {
        this.owner = owner;
    }

    @Override
    public void onActionEnd() {
        owner.scriptRuntime.callFunction(owner.scriptId, owner.scriptName, "onIconEndDrag");
    }

    @Override
    public void onActionStart() {
        owner.scriptRuntime.callFunction(owner.scriptId, owner.scriptName, "onIconStartDrag");
    }
}
