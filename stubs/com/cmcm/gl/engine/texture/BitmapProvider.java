/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the name under which the transition code supplies a bitmap (a
 * BitmapSource).
 */
package com.cmcm.gl.engine.texture;

import com.cmcm.gl.engine.texture2.BitmapSource;

public abstract class BitmapProvider extends BitmapSource {
}
