/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a buffer of 3-float points (a mesh's vertex positions).
 */
package com.cmcm.gl.engine.math.buffer;

import com.cmcm.gl.engine.math.Vector3;

import java.nio.FloatBuffer;

public class Float3Buffer {

    private final float[] array;
    private final FloatBuffer buffer;
    private int count;
    private boolean dirty = true;

    public Float3Buffer(int capacity) {
        array = new float[capacity * 3];
        buffer = FloatBuffer.wrap(array);
    }

    public int size() {
        return count;
    }

    public void add(float x, float y, float z) {
        set(count, x, y, z);
    }

    public Vector3 get(int index) {
        return new Vector3(array[index * 3], array[index * 3 + 1], array[index * 3 + 2]);
    }

    public void set(int index, Vector3 v) {
        set(index, v.x, v.y, v.z);
    }

    public void set(int index, float x, float y, float z) {
        array[index * 3] = x;
        array[index * 3 + 1] = y;
        array[index * 3 + 2] = z;
        count = Math.max(count, index + 1);
        dirty = true;
    }

    public FloatBuffer buffer() {
        return buffer;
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
