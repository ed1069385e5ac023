/*
 * Reuses StrokeLineTextures by exact stroke width alone, scanning the list in order and, on a
 * miss, creating one, sizing it through applyPaint and appending it; paint must be non-null and
 * init must run first.
 */
package com.cmcm.gl.engine.texture;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Iterator;

public class StrokeLineCache {

    private static ArrayList paints;

    public static int getCount() {
        return paints.size();
    }

    public static StrokeLineTexture obtain(Paint paint) {
        Iterator i = paints.iterator();
        while (i.hasNext()) {
            StrokeLineTexture p = (StrokeLineTexture) i.next();
            if (p.matchesPaint(paint)) {
                return p;
            }
        }
        StrokeLineTexture result = new StrokeLineTexture();
        result.applyPaint(paint);
        paints.add(result);
        return result;
    }

    public static void init() {
        paints = new ArrayList();
    }
}
