/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a 3D vector with public x, y, z.
 */
package com.cmcm.gl.engine.math;

public class Vector3 {

    public float x;
    public float y;
    public float z;

    public Vector3() {
    }

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void reset() {
        set(0, 0, 0);
    }

    public Vector3 copy() {
        return new Vector3(x, y, z);
    }

    public boolean isEqualTo(Vector3 v) {
        return v != null && x == v.x && y == v.y && z == v.z;
    }

    public void add(Vector3 v) {
        x += v.x;
        y += v.y;
        z += v.z;
    }

    /** Rotates about the x axis by the angle in radians. */
    public void rotateX(float angle) {
        float c = (float) Math.cos(angle);
        float s = (float) Math.sin(angle);
        float ny = y * c - z * s;
        z = y * s + z * c;
        y = ny;
    }

    /** Rotates about the y axis by the angle in radians. */
    public void rotateY(float angle) {
        float c = (float) Math.cos(angle);
        float s = (float) Math.sin(angle);
        float nx = x * c + z * s;
        z = -x * s + z * c;
        x = nx;
    }

    /** Rotates about the z axis by the angle in radians. */
    public void rotateZ(float angle) {
        float c = (float) Math.cos(angle);
        float s = (float) Math.sin(angle);
        float nx = x * c - y * s;
        y = x * s + y * c;
        x = nx;
    }
}
