/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a buffer of texture coordinates (u, v per vertex).
 */
package com.cmcm.gl.engine.math.buffer;

import java.nio.FloatBuffer;

public class UvBuffer {

    private final float[] array;
    private final FloatBuffer buffer;
    private int count;
    private boolean dirty = true;

    public UvBuffer(int capacity) {
        array = new float[capacity * 2];
        buffer = FloatBuffer.wrap(array);
    }

    public int size() {
        return count;
    }

    public void add(float u, float v) {
        set(count, u, v);
    }

    public void set(int index, float u, float v) {
        array[index * 2] = u;
        array[index * 2 + 1] = v;
        count = Math.max(count, index + 1);
        dirty = true;
    }

    public FloatBuffer getBuffer() {
        return buffer;
    }

    public float[] getArray() {
        return array;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void invalidate() {
        dirty = true;
    }

    public void upload() {
        dirty = false;
    }
}
