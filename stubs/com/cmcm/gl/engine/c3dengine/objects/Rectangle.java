/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a textured rectangle of a given size.
 */
package com.cmcm.gl.engine.c3dengine.objects;

public class Rectangle extends Object3d {

    public Rectangle(float width, float height) {
        super(width, height, 1, 1);
    }

    public Rectangle(int width, int height) {
        this((float) width, (float) height);
    }

    public void resize(float width, float height) {
        boundsWidth = width;
        boundsHeight = height;
    }
}
