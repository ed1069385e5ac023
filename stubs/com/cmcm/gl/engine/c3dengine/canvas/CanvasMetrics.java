/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the theme canvas: its size in pixels, taken from the screen, with the
 * origin at the bottom left, and the scale from the 1080-pixel design width.
 */
package com.cmcm.gl.engine.c3dengine.canvas;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class CanvasMetrics {

    private static final DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    public static float width = dm.widthPixels;
    public static float height = dm.heightPixels;
    public static float WIDTH = width;
    public static float HEIGHT = height;
    public static float DEFAULT_WIDTH = width;
    public static float DEFAULT_HEIGHT = height;
    public static float left = 0;
    public static float bottom = 0;
    public static float right = width;
    public static float top = height;
    public static float originX = 0;

    private CanvasMetrics() {
    }

    /** Scales a length given for the 1080-pixel-wide (xxhdpi) design to this canvas. */
    public static float scale(float value) {
        return value * width / 1080f;
    }

    public static float toPixels(float dp) {
        return dp * dm.density;
    }
}
