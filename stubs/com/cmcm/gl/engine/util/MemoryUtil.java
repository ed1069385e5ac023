/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: memory size helpers.
 */
package com.cmcm.gl.engine.util;

public class MemoryUtil {

    /** Bytes to megabytes, rounded to two decimals. */
    public static float toMegabytes(int bytes) {
        return (float) Math.round((bytes / 1024.0f / 1024.0f) * 100) / 100f;
    }
}
