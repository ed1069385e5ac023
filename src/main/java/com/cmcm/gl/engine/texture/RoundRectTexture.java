/*
 * Draws a white antialiased rounded shape, filled or stroked, into a bitmap twice the requested
 * size plus stroke, and uploads it through MemoryStats only while the texture info state is 0.
 * Only the stroke width is read from the caller's paint; style and color come from a fresh Paint
 * built at upload.
 */
package com.cmcm.gl.engine.texture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.cmcm.gl.engine.data.TextureInfo;
import com.cmcm.gl.engine.texture2.MemoryStats;
import com.cmcm.gl.engine.texture2.RenewableTexture;

public class RoundRectTexture extends RenewableTexture {

    private float width;
    private float height;
    private float strokeWidth;

    public int baseWidth;
    public int baseHeight;

    private int bitmapWidth;
    private int bitmapHeight;

    private static RectF tmpRect = new RectF();

    public RoundRectTexture(float width, float height, Paint paint) {
        super(FORMAT_NONE, new TextureInfo(0, true));

        this.strokeWidth = paint == null ? 0.0f : paint.getStrokeWidth();

        this.width = width;
        this.height = height;

        // Half the stroke lies outside the shape, so width 10 with stroke 4 gives a base of 12 and
        // a 24-pixel bitmap side.
        baseWidth = (int) Math.ceil(width + strokeWidth / 2.0f);
        baseHeight = (int) Math.ceil(height + strokeWidth / 2.0f);

        bitmapWidth = baseWidth * 2;
        bitmapHeight = baseHeight * 2;

        setWidth(bitmapWidth);
        setHeight(bitmapHeight);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public void upload() {
        if (info.getState() == 0) {
            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);

            if (strokeWidth > 0.0f) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);

                // Insetting by half the stroke keeps its outer edge inside the bitmap: for width
                // 10 and stroke 4 the rect runs from 2 to 22 and the stroke covers 0 to 24.
                float sw_2 = strokeWidth / 2.0f;
                tmpRect.set(sw_2, sw_2, width * 2 + sw_2, height * 2 + sw_2);
            } else {
                tmpRect.set(0, 0, width * 2, height * 2);
            }

            // The corner radii equal half of the drawn rect's sides, so the outline is an ellipse.
            canvas.drawRoundRect(tmpRect, width, height, paint);
            MemoryStats.uploadBitmap(info, bitmap, true);
        }
    }

    public boolean matches(float width, float height, Paint paint) {
        return (width == this.width && height == this.height
                && (paint == null ? 0.0f : paint.getStrokeWidth()) == this.strokeWidth);
    }
}
