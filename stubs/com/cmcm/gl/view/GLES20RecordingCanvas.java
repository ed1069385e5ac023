/*
 * Stand-in for the GL UI framework (com.cmcm.gl), which is not in the tree: the GLES20 recording canvas.
 */
package com.cmcm.gl.view;

import com.cmcm.gl.draw.Commander;
import com.cmcm.gl.engine.node.RenderNode;
import com.cmcm.gl.engine.pipeline.ResourceUtils;

public class GLES20RecordingCanvas extends HardwareCanvas {

    private final ResourceUtils displayList = new ResourceUtils();

    public GLES20RecordingCanvas(RenderNode owner) {
        super(owner);
    }

    public RenderNode getRenderNode() {
        return owner;
    }

    public ResourceUtils getDisplayList() {
        return displayList;
    }

    public void drawCommander(Commander commander) {
    }
}
