/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: matrix helpers over android.opengl.Matrix.
 */
package com.cmcm.gl.engine.math;

import android.opengl.Matrix;

public final class MatrixUtils {

    private MatrixUtils() {
    }

    public static void translate(float[] m, float x, float y, float z) {
        Matrix.translateM(m, 0, x, y, z);
    }

    public static void scale(float[] m, float x, float y, float z) {
        Matrix.scaleM(m, 0, x, y, z);
    }
}
