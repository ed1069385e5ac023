/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the state of a display-list draw pass (matrix, last position, next step).
 */
package com.cmcm.gl.engine.pipeline;

public class DrawState {

    public boolean transformed;
    public float lastX;
    public float lastY;
    public float[] matrix = new float[16];
    public Step next;

    public interface Step {
        void draw(float x, float y, DrawState state);
    }
}
