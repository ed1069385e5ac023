/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a buffer of 4-float values (colours, matrix rows).
 */
package com.cmcm.gl.engine.math.buffer;

public class Float4Buffer {

    private final float[] array;
    private int count;
    private boolean dirty;

    public Float4Buffer(int capacity) {
        array = new float[capacity * 4];
    }

    public void add(float a, float b, float c, float d) {
        set(count, a, b, c, d);
    }

    public void set(int index, float a, float b, float c, float d) {
        array[index * 4] = a;
        array[index * 4 + 1] = b;
        array[index * 4 + 2] = c;
        array[index * 4 + 3] = d;
        count = Math.max(count, index + 1);
        dirty = true;
    }

    /** Returns whether the buffer changed since the last call, and clears the flag. */
    public boolean consumeDirty() {
        boolean d = dirty;
        dirty = false;
        return d;
    }
}
