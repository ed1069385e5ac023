/*
 * Builds a one-pixel-high texture holding a white band as wide as the stroke, with a transparent
 * pixel column at each end. applyPaint must run before upload, because it sets the sizes that
 * upload draws with.
 */
package com.cmcm.gl.engine.texture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.cmcm.gl.engine.data.TextureInfo;
import com.cmcm.gl.engine.texture2.MemoryStats;
import com.cmcm.gl.engine.texture2.RenewableTexture;

public class StrokeLineTexture extends RenewableTexture {

    private float strokeWidth;
    private int texWidth;

    public StrokeLineTexture() {
        super(FORMAT_NONE, new TextureInfo(0, true));
    }

    public void applyPaint(Paint paint) {
        strokeWidth = paint.getStrokeWidth();
        // A stroke of 3.5 gives width 5 and a band from x 1 to 4.5; the int cast drops the
        // fraction before the two margin pixels are added.
        texWidth = (int)strokeWidth + 2;
        setWidth(texWidth);
        setHeight(1);
    }

    @Override
    public void upload() {
        if (info.getState() == 0) {
            Bitmap bitmap = Bitmap.createBitmap(texWidth, 1, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            Paint p = new Paint();
            p.setColor(Color.WHITE);
            c.drawRect(1, 0, strokeWidth + 1, 1, p);
            MemoryStats.uploadBitmap(info, bitmap, true);
        }
    }

    public boolean matchesPaint(Paint paint) {
        return paint.getStrokeWidth() == this.strokeWidth;
    }
}
