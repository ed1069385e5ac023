/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the storage shared by
 * Float3Buffer and UvBuffer, a float array of a fixed number of floats per entry with a changed flag.
 */
package com.cmcm.gl.engine.math.buffer;

import java.nio.FloatBuffer;

abstract class FloatStrideBuffer {

    protected final float[] array;
    private final int stride;
    private final FloatBuffer buffer;
    private int count;
    private boolean dirty = true;

    FloatStrideBuffer(int capacity, int stride) {
        this.stride = stride;
        array = new float[capacity * stride];
        buffer = FloatBuffer.wrap(array);
    }

    /** Marks entry index as written and returns its first array offset. */
    protected int entry(int index) {
        count = Math.max(count, index + 1);
        dirty = true;
        return index * stride;
    }

    public int size() {
        return count;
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
