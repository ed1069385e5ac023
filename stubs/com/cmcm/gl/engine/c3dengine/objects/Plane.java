/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a plane mesh of (segsW + 1) x (segsH + 1) points.
 */
package com.cmcm.gl.engine.c3dengine.objects;

public class Plane extends Object3d {

    public Plane(float width, float height, int segsW, int segsH) {
        super(width, height, segsW, segsH);
    }
}
