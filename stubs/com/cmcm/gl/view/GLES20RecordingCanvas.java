/*
 * Stand-in for the GL UI framework (com.cmcm.gl), which is not in the tree: the GLES20 recording canvas.
 */
package com.cmcm.gl.view;

import com.cmcm.gl.draw.Commander;
import com.cmcm.gl.engine.node.RenderNode;
import com.cmcm.gl.engine.pipeline.DisplayList;

public class GLES20RecordingCanvas extends HardwareCanvas {

    private final DisplayList displayList = new DisplayList();

    public GLES20RecordingCanvas(RenderNode owner) {
        super(owner);
    }

    public RenderNode getRenderNode() {
        return owner;
    }

    public DisplayList getDisplayList() {
        return displayList;
    }

    public void drawCommander(Commander commander) {
    }
}
