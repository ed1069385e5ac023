/*
 * Maps each bitmap to its GL texture so that repeated requests reuse one UpdatableBitmapTexture.
 * Keys are weak through WeakHashMap and the values are WeakReferences, so the map keeps neither
 * the bitmap nor the texture alive. init must run first, because the map starts null.
 */
package com.cmcm.gl.engine.texture;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.texture2.UpdatableBitmapTexture;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class BitmapCache {
    private static WeakHashMap bitmapMap;

    public static int getCount() {
        return bitmapMap.size();
    }

    /**
     * Retrieve the GL texture for the given bitmap.
     * If necessary, creates a new one.
     * @param bitmap to use
     * @return UpdatableBitmapTexture
     */
    public static UpdatableBitmapTexture getOrCreate(Bitmap bitmap) {
        WeakReference wr = (WeakReference) bitmapMap.get(bitmap);
        UpdatableBitmapTexture t = null;
        if (wr != null) {
            t = (UpdatableBitmapTexture) wr.get();
        }
        // A missing entry and a collected texture both lead to a fresh texture that replaces the
        // entry.
        if (t == null) {
            t = new UpdatableBitmapTexture(bitmap);
            put(bitmap, t);
        } else {
            t.setBitmap(bitmap);
        }
        return t;
    }

    public static void init() {
        bitmapMap = new WeakHashMap();
    }

    public static void put(Bitmap bitmap, UpdatableBitmapTexture texture) {
        bitmapMap.put(bitmap, new WeakReference(texture));
    }
}
