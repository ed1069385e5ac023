/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: frame statistics (a count of recorded frames).
 */
package com.cmcm.gl.engine.frame;

public final class FrameStats {

    private static int frames;

    private FrameStats() {
    }

    public static void init() {
        frames = 0;
    }

    public static void recordFrame() {
        frames++;
    }
}
