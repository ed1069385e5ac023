/*
 * Holds integer x, y and z offsets tied to the FrameController that owns them.
 */
package com.engine.parser.frame;

class FrameState {
    public int offsetX;
    public int offsetY;
    public int offsetZ;
    final FrameController owner;

    FrameState(FrameController owner) {
        this.owner = owner;
    }

}
