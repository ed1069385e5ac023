/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the 3D engine core. It counts frames: getFrameNumber() is the frame
 * number, advanced once per frame by beginFrame().
 */
package com.cmcm.gl.engine.c3dengine.core;

public final class Engine3d {

    private static int frame;
    private static final RenderState renderState = new RenderState();

    private Engine3d() {
    }

    public static void init(int startFrame) {
        frame = startFrame;
    }

    public static int getFrameNumber() {
        return frame;
    }

    public static void beginFrame() {
        frame++;
    }

    public static RenderState getRenderState() {
        return renderState;
    }

    public static class RenderState {
        public void flush() {
        }

        public void finish() {
        }
    }
}
