/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: an animated (DAE) model; it counts its frames.
 */
package com.cmcm.gl.engine.c3dengine.objects;

public class AnimatedModel extends Object3d {

    private int frame;

    public void resetFrame() {
        frame = 0;
    }
}
