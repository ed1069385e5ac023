/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a buffer of 3-float points (a mesh's vertex positions).
 */
package com.cmcm.gl.engine.math.buffer;

import com.cmcm.gl.engine.math.Vector3;

public class Float3Buffer extends FloatStrideBuffer {

    public Float3Buffer(int capacity) {
        super(capacity, 3);
    }

    public void add(float x, float y, float z) {
        set(size(), x, y, z);
    }

    public Vector3 get(int index) {
        return new Vector3(array[index * 3], array[index * 3 + 1], array[index * 3 + 2]);
    }

    public void set(int index, Vector3 v) {
        set(index, v.x, v.y, v.z);
    }

    public void set(int index, float x, float y, float z) {
        int i = entry(index);
        array[i] = x;
        array[i + 1] = y;
        array[i + 2] = z;
    }
}
