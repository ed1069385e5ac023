/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: an ARGB colour.
 */
package com.cmcm.gl.engine.color;

public class GLColor {

    public final int argb;

    public GLColor(int argb) {
        this.argb = argb;
    }
}
