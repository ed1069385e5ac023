/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: an animated (DAE) model; it holds its frame number (nothing plays it here).
 */
package com.cmcm.gl.engine.c3dengine.objects;

public class AnimatedModel extends Object3d {

    private int frame;

    public void resetFrame() {
        frame = 0;
    }
}
