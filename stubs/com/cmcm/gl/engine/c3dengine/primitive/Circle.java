/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a sphere mesh of a radius, rings and sectors.
 */
package com.cmcm.gl.engine.c3dengine.primitive;

import com.cmcm.gl.engine.c3dengine.objects.Object3d;

public class Circle extends Object3d {

    private final int rings;
    private final int sectors;

    public Circle(float radius, int rings, int sectors) {
        this.rings = rings;
        this.sectors = sectors;
        boundsWidth = radius * 2;
        boundsHeight = radius * 2;
    }
}
