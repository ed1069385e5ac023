/*
 * Changes the target's alpha by a fixed amount each tick, clamped to 0–255, for a set number of
 * ticks.
 */
package com.engine.parser.action;

public class FadeAction extends TimedAction {
    private float amount;

    public FadeAction(float amount, int duration, int repeat) {
        this.amount = amount;
        this.duration = duration;
        this.repeat = repeat;
    }

    @Override
    public void update() {
        float alpha = target.getAlpha() + amount;
        // With amount 25.5 and alpha 240, the sum 265.5 is clamped to 255.
        if (alpha < 0)
            alpha = 0;
        else if (alpha > 0xff)
            alpha = 0xff;

        target.setAlpha(alpha);

        super.update();
    }
}
