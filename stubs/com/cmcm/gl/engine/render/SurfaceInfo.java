/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the size of the GL surface, taken from the screen until the surface
 * reports its own.
 */
package com.cmcm.gl.engine.render;

import android.content.Context;
import android.util.DisplayMetrics;

public class SurfaceInfo {

    public int width;
    public int height;

    public SurfaceInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
