/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the water-ripple grid mesh: (gridW + 1) x (gridH + 1) points whose
 * positions and uvs the ripple writes, with a base colour. Its grid starts at the origin in grid
 * units (the ripple scales and places it).
 */
package com.cmcm.gl.engine.c3dengine.objects;

import com.cmcm.gl.engine.color.GLColor;

public class WaterRipple extends Plane {

    private final GLColor color;

    public WaterRipple(float width, float height, int gridW, int gridH, GLColor color,
                       boolean useUvs, boolean useNormals, boolean useColors, boolean dynamic) {
        super(width, height, gridW, gridH);
        this.color = color;
    }
}
