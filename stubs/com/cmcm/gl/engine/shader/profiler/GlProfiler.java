/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the GL profiler.
 */
package com.cmcm.gl.engine.shader.profiler;

public class GlProfiler {

    public static void mark(String tag) {
    }
}
