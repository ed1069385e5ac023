package com.telbenex.launcher.theme.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.telbenex.launcher.widget.TextProgressBar;

/**
 * The detail screen's main button. While the theme is being applied (showControl) its progress bar
 * creeps towards the end, one step per tick, without reaching it; the result stops or resets it.
 */
public class CustomTextView extends TextProgressBar implements Runnable {

    private static final long TICK_MS = 100L;
    private static final int MAX_PROGRESS = 95;

    private int progress;
    private boolean running;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts the progress, or keeps it running.
     */
    public void showControl() {
        if (!running) {
            running = true;
            post(this);
        }
    }

    /**
     * Stops the progress where it is.
     */
    public void hideControl() {
        running = false;
        removeCallbacks(this);
    }

    public void release() {
        hideControl();
    }

    public void resetProgress() {
        progress = 0;
        setProgress(0);
    }

    /**
     * Back to a plain button.
     */
    public void resetControl() {
        hideControl();
        resetProgress();
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        // Fast at first, slower near the end: each tick covers a tenth of what is left.
        progress += Math.max(1, (MAX_PROGRESS - progress) / 10);
        if (progress > MAX_PROGRESS) {
            progress = MAX_PROGRESS;
        }
        setProgress(progress);
        postDelayed(this, TICK_MS);
    }
}
