/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a buffer of texture coordinates (u, v per vertex).
 */
package com.cmcm.gl.engine.math.buffer;

public class UvBuffer extends FloatStrideBuffer {

    public UvBuffer(int capacity) {
        super(capacity, 2);
    }

    public void add(float u, float v) {
        set(size(), u, v);
    }

    public void set(int index, float u, float v) {
        int i = entry(index);
        array[i] = u;
        array[i + 1] = v;
    }
}
