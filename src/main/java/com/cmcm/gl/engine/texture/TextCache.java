/*
 * Caches one TextTexture per text, size, typeface and shadow setup, searching linearly and, on a
 * miss, measuring the text to size a pooled texture. Entries are never removed, and init must run
 * before use.
 */
package com.cmcm.gl.engine.texture;

import android.graphics.Paint;
import android.graphics.Rect;

import com.cmcm.gl.view.GLES20RecordingCanvas;

import java.util.ArrayList;

public class TextCache {
    private static ArrayList textCache;

    public static int getCount() {
        return textCache.size();
    }

    public static TextTexture obtain(String text, Paint paint, GLES20RecordingCanvas hwCanvas) {
        for (int i = 0; i < textCache.size(); i++) {
            TextTexture tt = (TextTexture)textCache.get(i);
            if (tt.matches(text, paint, hwCanvas)) {
                return tt;
            }
        }
        // Measure the text
        Rect ret = new Rect();
        paint.getTextBounds(text, 0, text.length(), ret);
        Paint.FontMetrics fm = paint.getFontMetrics();

        int w = Math.round(paint.measureText(text));
        // The height spans the font's top to bottom: with top -20.5 and bottom 5.2, h is 26 and
        // the baseline is round(20.8) = 21, which leaves room for descenders below it.
        int h = Math.round(fm.bottom - fm.top);

        TextTexture result;

        // A null result is never cached, so zero-size text is measured again on each call and
        // callers must handle null.
        if (w == 0 || h == 0) {
            // Empty text, nothing to display
            result = null;
        } else {
            // Take a texture from the pool and cache it
            result = TextTexture.obtain();
            result.text = text;
            result.configure(hwCanvas, paint);
            result.baseline = Math.round(h - fm.bottom);
            result.setWidth(w);
            result.setHeight(h);
            textCache.add(result);
        }

        return result;
    }

    public static void init() {
        textCache = new ArrayList();
    }
}
