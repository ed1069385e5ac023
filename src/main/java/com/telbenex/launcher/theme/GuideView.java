package com.telbenex.launcher.theme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Dims the screen with a spinner while the ad loads. It finishes once a GuideCallback tells it the
 * ad state, when the user taps it, or after MAX_SHOW_MS on screen; finishing runs that callback and
 * then the OnCompleteListener.
 */
public class GuideView extends View {
    /**
     * Longer than the ad controller's load timeout, so a load always has its result first.
     */
    static final long MAX_SHOW_MS = 8000;
    private static final long FRAME_MS = 40;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private OnCompleteListener completeListener;
    private OnAgreeListener agreeListener;
    private GuideCallback guideCallback;
    private boolean done;

    private final Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    public GuideView(Context context) {
        super(context);
        setBackgroundColor(0x99000000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        completeListener = listener;
    }

    public void setAgreeListener(OnAgreeListener listener) {
        agreeListener = listener;
    }

    /**
     * The ad state is known: the guide finishes on the next turn of the main loop and then runs
     * this callback. Set after the guide is done, it is kept but never run.
     */
    public void setGuideCallback(GuideCallback callback) {
        guideCallback = callback;
        if (!done) {
            handler.removeCallbacks(finishTask);
            handler.post(finishTask);
        }
    }

    public boolean isDone() {
        return done;
    }

    private void finish() {
        if (done) {
            return;
        }
        done = true;
        handler.removeCallbacks(finishTask);
        if (guideCallback != null) {
            guideCallback.onGuideFinished();
        }
        if (completeListener != null) {
            completeListener.onComplete(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!done) {
            handler.postDelayed(finishTask, MAX_SHOW_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(finishTask);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !done) {
            boolean needUpdate = guideCallback == null;
            if (agreeListener != null) {
                agreeListener.onAgree(needUpdate);
            }
            finish();
        }
        // The guide takes every touch, so nothing under it reacts while it shows.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 12f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float startAngle = (SystemClock.uptimeMillis() / 3) % 360;
        canvas.drawArc(arcBounds, startAngle, 270, false, paint);
        if (!done) {
            postInvalidateDelayed(FRAME_MS);
        }
    }
}
