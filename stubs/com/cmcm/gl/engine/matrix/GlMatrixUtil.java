/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the engine's shared matrices (identity at init) and the matrix hook of
 * a draw.
 */
package com.cmcm.gl.engine.matrix;

import android.opengl.Matrix;

public final class GlMatrixUtil {

    public static float[] projectionMatrix = new float[16];
    public static float[] viewMatrix = new float[16];
    public static float[] modelMatrix = new float[16];
    public static float[] baseMatrix = new float[16];
    public static float[] currentMatrix = new float[16];
    public static int projectionOffset = 0;
    public static float currentAlpha = 255.0F;

    private GlMatrixUtil() {
    }

    public static void init() {
        projectionOffset = 0;
        Matrix.setIdentityM(projectionMatrix, 0);
        Matrix.setIdentityM(viewMatrix, 0);
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.setIdentityM(baseMatrix, 0);
        Matrix.setIdentityM(currentMatrix, 0);
    }

    /** Makes the matrix the current one for the next draw, with alpha 0..255. */
    public static void applyMatrix(float[] matrix, float alpha) {
        System.arraycopy(matrix, 0, currentMatrix, 0, 16);
        currentAlpha = alpha;
    }
}
