/*
 * Stand-in for the GL UI framework (com.cmcm.gl), which is not in the tree: the recording canvas of a render node, an Android Canvas that records
 * the render nodes drawn into it.
 */
package com.cmcm.gl.view;

import android.graphics.Canvas;

import com.cmcm.gl.engine.node.RenderNode;

public class HardwareCanvas extends Canvas {

    protected final RenderNode owner;

    public HardwareCanvas(RenderNode owner) {
        this.owner = owner;
    }

    public void drawRenderNode(RenderNode node) {
        if (owner != null && node != null) {
            owner.addChild(node);
        }
    }
}
