/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a render node (a recorded display list). It holds the nodes recorded
 * into it; executing it draws nothing.
 */
package com.cmcm.gl.engine.node;

import com.cmcm.gl.engine.c3dengine.core.Mesh;
import com.cmcm.gl.engine.pipeline.DrawState;
import com.cmcm.gl.view.HardwareCanvas;

import java.util.ArrayList;
import java.util.List;

public class RenderNode {

    private final String name;
    private final Object hostView;
    private final List<RenderNode> children = new ArrayList<>();
    private boolean visible = true;
    private boolean recording;
    private Mesh mesh;

    private RenderNode(String name, Object hostView) {
        this.name = name;
        this.hostView = hostView;
    }

    public static RenderNode create(String name, Object hostView) {
        return new RenderNode(name, hostView);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public HardwareCanvas beginRecording(int width, int height) {
        children.clear();
        recording = true;
        return new HardwareCanvas(this);
    }

    public void endRecording(HardwareCanvas canvas) {
        recording = false;
    }

    public void addChild(RenderNode child) {
        children.add(child);
    }

    public RenderNode getChild() {
        return children.isEmpty() ? null : children.get(0);
    }

    public Object getHostView() {
        return hostView;
    }

    public Mesh getMesh() {
        return mesh;
    }

    public void apply(DrawState state) {
    }

    public void execute() {
        for (RenderNode child : children) {
            child.execute();
        }
    }

    public void redraw() {
    }
}
