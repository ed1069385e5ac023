/*
 * Holds one rendered text string as an alpha-format texture whose instances come from a static
 * TextPool. TextCache measures the text, sets text, baseline and size, and calls configure, which
 * records size, color, typeface and shadow state in a private Paint. matches compares later
 * requests against that record. upload draws the text with that Paint at x 0 and the stored
 * baseline only while the texture info state is 0, counting the bitmap before handing it to
 * MemoryStats.
 */
package com.cmcm.gl.engine.texture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.cmcm.gl.engine.data.TextureInfo;
import com.cmcm.gl.engine.texture2.MemoryStats;
import com.cmcm.gl.engine.texture2.RenewableTexture;
import com.cmcm.gl.view.GLES20RecordingCanvas;
import com.cmcm.gl.widget.GLTextViewExt;

import java.util.Objects;

public class TextTexture extends RenewableTexture {
    private static TextPool pool = new TextPool();

    public boolean hasShadow = false;
    public String text;
    public float textSize;
    public Paint paint;
    public int color;
    public int baseline;

    TextTexture() {
        super(FORMAT_ALPHA, new TextureInfo(0, true));
    }

    public static TextTexture obtain() {
        return (TextTexture) pool.acquire();
    }

    /**
     * Clears the fields before offering the texture back, and returns the negation of the pool's
     * release result.
     */
    private static boolean release(TextTexture tt) {
        tt.reset();
        return !pool.release(tt);
    }

    private boolean canvasHasShadow(GLES20RecordingCanvas hwCanvas) {
        float shadowRadius = 0;
        int shadowColor = 0;
        boolean shadowChecked = false;
        // A shadow counts only when the host view is a GLTextViewExt whose shadow color has
        // nonzero alpha and whose radius is positive; any other host gives false.
        if (hwCanvas.getRenderNode().getHostView() instanceof GLTextViewExt) {
            GLTextViewExt gltv = (GLTextViewExt)hwCanvas.getRenderNode().getHostView();

            shadowColor = gltv.getShadowColor();
            shadowRadius = gltv.getShadowRadius();
            shadowChecked = Color.alpha(shadowColor) != 0 && shadowRadius > 0.0f;
        }
        return shadowChecked;
    }

    private void reset() {
        textSize = 0;
        text = null;
        paint = null;
        color = 0;
        baseline = 0;
        hasShadow = false;
    }

    @Override
    public void upload() {
        // The bitmap size comes from the setWidth and setHeight calls in TextCache, which skips
        // zero sizes, so both are positive here.
        if (info.getState() == 0) {
            Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(b);
            canvas.drawText(text, 0, baseline, paint);

            countBitmap(b);
            MemoryStats.uploadBitmap(info, b, true);
        }
    }

    public void configure(GLES20RecordingCanvas hwCanvas, Paint paint) {
        // textSize and color are read from the caller's paint before the stored Paint is replaced,
        // so matches can compare them against later requests.
        textSize = paint.getTextSize();
        color = paint.getColor();
        hasShadow = canvasHasShadow(hwCanvas);

        // With a shadow, a copy of the caller's Paint is kept and used at upload. Without one, a
        // white copy with the same size and typeface is drawn; the original color stays only in
        // color.
        if (hasShadow) {
            this.paint = new Paint(paint);
        } else {
            this.paint = new Paint();
            this.paint.setTextSize(textSize);
            this.paint.setColor(Color.WHITE);
            this.paint.setTypeface(paint.getTypeface());
            this.paint.setAntiAlias(true);
        }

    }

    public boolean matches(String text, Paint paint, GLES20RecordingCanvas hwCanvas) {
        // Typeface is compared, and color too when shadowed (otherwise the texture is white and
        // the color stays only in color). text must be non-null.
        return text.equals(this.text) && textSize == paint.getTextSize()
                && Objects.equals(this.paint.getTypeface(), paint.getTypeface())
                && hasShadow == canvasHasShadow(hwCanvas)
                && (!hasShadow || color == paint.getColor());
    }
}
