/*
 * Draws a translucent rounded bar behind-over the text of a GL text view, filling from the left in
 * proportion to progress. onSizeChanged builds the bar rectangle, inset on every side; setProgress
 * turns an integer into a fraction of maxProgress and requests a redraw. onDraw draws the text
 * first, then clips the rounded rectangle to that fraction. onDraw relies on onSizeChanged having
 * run, since progressRect is null until then.
 */
package com.telbenex.launcher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.cmcm.gl.widget.GLTextView;

public class TextProgressBar extends GLTextView {

    private Paint paint;

    private RectF progressRect;

    private float inset;

    private int maxProgress = 100;

    private float progress;

    public TextProgressBar(Context context) {
        this(context, null);
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0x80EEEEEE);
        // The 1.5 dp inset is converted to pixels once, from the display density at construction
        // time.
        inset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources()
                .getDisplayMetrics());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getMeasuredHeight();
        int saveCount = canvas.save();
        // The clip's right edge scales the rectangle's right coordinate, not its width: with w =
        // 200 and a 1.5 px inset, progress 0.5 clips at 198.5 × 0.5 = 99.25.
        canvas.clipRect(progressRect.left, progressRect.top, progressRect.right * progress,
                progressRect.bottom);
        // The corner radius is half the full measured height, not of the inset rectangle.
        canvas.drawRoundRect(progressRect, height / 2f, height / 2f, paint);
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        progressRect = new RectF();
        progressRect.left = inset;
        progressRect.top = inset;
        progressRect.right = w - inset;
        progressRect.bottom = h - inset;
    }

    public void setProgress(int progress){
        // Example: progress 40 with maxProgress 100 stores 0.4. Values outside 0..maxProgress are
        // not clamped.
        this.progress = progress / (float) maxProgress;
        invalidate();
    }
}
