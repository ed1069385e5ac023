/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a clip or paint path.
 */
package com.cmcm.gl.engine.graphics.path;

import android.graphics.Path;

public class Path2 extends Path {
}
