/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the debug log.
 */
package com.cmcm.gl.engine.c3dengine.debug;

public class DebugLog {

    public static String log() {
        return "";
    }
}
