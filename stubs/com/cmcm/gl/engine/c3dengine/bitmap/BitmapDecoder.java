/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: bitmap decoding, and the mapping of screen points to canvas (GL)
 * points (x from the canvas origin, y up from the bottom).
 */
package com.cmcm.gl.engine.c3dengine.bitmap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cmcm.gl.engine.c3dengine.canvas.CanvasMetrics;
import com.cmcm.gl.engine.c3dengine.core.Mesh;

public final class BitmapDecoder {

    private BitmapDecoder() {
    }

    public static BitmapFactory.Options decodeBounds(Context context, int resId) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, opts);
        return opts;
    }

    public static Bitmap decodeResource(Context context, int resId) {
        return decodeResource(context.getResources(), resId);
    }

    public static Bitmap decodeResource(Resources res, int resId) {
        return BitmapFactory.decodeResource(res, resId);
    }

    public static float[] screenToGl(float x, float y) {
        return new float[] {x - CanvasMetrics.originX, CanvasMetrics.height - y};
    }

    /** Adds the quad (a, b, c, d) to the mesh as two triangles. */
    public static void addQuad(Mesh mesh, int a, int b, int c, int d) {
        mesh.faces().addTriangle((short) a, (short) b, (short) c);
        mesh.faces().addTriangle((short) a, (short) c, (short) d);
    }
}
