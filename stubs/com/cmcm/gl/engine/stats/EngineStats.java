/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: engine statistics.
 */
package com.cmcm.gl.engine.stats;

public class EngineStats {

    public static String getInfo() {
        return "";
    }
}
