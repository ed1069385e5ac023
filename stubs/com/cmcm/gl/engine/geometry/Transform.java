/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a 2D transform of a paint node.
 */
package com.cmcm.gl.engine.geometry;

import android.graphics.Matrix;

public class Transform extends Matrix {
}
