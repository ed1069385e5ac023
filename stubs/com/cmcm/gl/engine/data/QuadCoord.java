/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the texture coordinates of a tiled quad edge.
 */
package com.cmcm.gl.engine.data;

public class QuadCoord {

    public float u0, u1, v1, v2;

    public QuadCoord(int tiles) {
        u1 = tiles;
        v2 = tiles;
    }
}
