/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the 3D scene root.
 */
package com.cmcm.gl.engine.c3dengine.scene;

import javax.microedition.khronos.opengles.GL10;

public class Scene {

    protected int width;
    protected int height;

    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
    }
}
