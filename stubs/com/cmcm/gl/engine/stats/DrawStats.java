/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: draw statistics.
 */
package com.cmcm.gl.engine.stats;

public class DrawStats {

    public void resize(int width, int height) {
    }
}
