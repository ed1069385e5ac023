/*
 * Draws a white antialiased circle or ellipse texture lazily: the constructor only records the
 * size, and upload draws into an ARGB bitmap and hands it to MemoryStats while the texture info
 * state is 0. Equal sides take the circle path with a radius of half the width; other sizes draw
 * an oval that fills the float bounds.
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

public class CircleTexture extends RenewableTexture {
    private float width;
    private float height;
    private float radius;

    private int intWidth;
    private int intHeight;

    private static RectF tmpRect = new RectF();
    private static Paint paint = new Paint();

    public CircleTexture(float width, float height) {
        super(FORMAT_NONE, new TextureInfo(0, true));

        this.width = width;
        this.height = height;

        // The bitmap size rounds up, so 10.2 by 10.2 gives an 11 by 11 bitmap while the circle
        // keeps radius 5.1.
        intWidth = (int)Math.ceil(width);
        intHeight = (int)Math.ceil(height);

        if (this.width == this.height) {
            this.radius = this.width / 2.0f;
        }

        setWidth(intWidth);
        setHeight(intHeight);
    }

    @Override
    public void upload() {
        if (info.getState() == 0) {
            Bitmap bitmap = Bitmap.createBitmap(intWidth, intHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);

            if (this.width == this.height) {
                canvas.drawCircle(this.radius, this.radius, this.radius, paint);
            } else {
                tmpRect.set(0, 0, this.width, this.height);
                canvas.drawOval(tmpRect, paint);
            }

            MemoryStats.uploadBitmap(info, bitmap, true);
        }
    }

    /**
     * Floats are compared exactly, so 10.1 and 10.2 get separate textures even though both make
     * 11-pixel bitmaps.
     */
    public boolean matchesSize(float width, float height) {
        return this.width == width && this.height == height;
    }
}
