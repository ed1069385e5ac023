package com.engine.parser.animation;

import java.text.DecimalFormat;

import com.cmcm.gl.engine.c3dengine.text.TextObject;

/**
 * Text object that counts from a start value up to an end value while drawing.
 *
 */
public class AnimatedCounter extends TextObject {
    private boolean counting = false;
    public float startValue = 0;
    public float endValue = 0;
    private float step = 0;
    private float current = 0;

    public AnimatedCounter() {
        super(AppSettings.getInstance().getTypeface());
    }

    @Override
    public void onDrawStart() {
        super.onDrawStart();
        // Adds one step per drawn frame while below endValue. Example: start 0, end 10, t = 4
        // gives 2.5, 5.0, 7.5, 10.0. Float rounding can leave current just under the end and allow
        // one extra step.
        if (this.counting && current < endValue) {
            current += step;
            // The ".0" pattern shows one decimal with no leading zero, so 0.5 is drawn as ".5".
            DecimalFormat format = new DecimalFormat(".0");
            setText(format.format(current));
        }
    }

    /**
     * Load the end value from the settings.
     */
    public void loadEndValue() {
        this.endValue = AppSettings.getInstance().getScale();
    }

    /**
     * Set the start value of the counter.
     */
    public void setStartValue(float value) {
        this.startValue = value;
    }

    /**
     * Set the end value of the counter. If less than or equal to zero the
     * counter will not start.
     */
    public void setEndValue(float value) {
        this.endValue = value;
    }

    /**
     * Stop the counter and restore the initial text.
     */
    public void resetCounter() {
        this.counting = false;
        this.endValue = 0;

        setText(AppSettings.getInstance().getMessage());
        this.step = 0;
        this.startValue = 0;
        this.current = 0;
    }

    /**
     * Start counting; the end value is reached after the given number of
     * drawn frames.
     */
    public void startCounting(int t) {
        // Only a positive end value starts counting. If startValue is not below endValue, the text
        // stays "0".
        if (endValue > 0) {
            this.counting = true;
            setText("0");
            // t is divided as a float, so t = 0 gives an infinite step instead of an exception.
            this.step = (endValue - startValue) / t;
            this.current = startValue;
        } else {
            this.counting = false;
        }
    }

}
