/*
 * Jitters the target's position around where it started. Each tick it picks a random step whose
 * sign opposes the accumulated offset, applies it through MoveByAction, and adds it to the offset.
 */
package com.engine.parser.action;

import com.engine.parser.random.RandomHelper;

public class ShakeAction extends MoveByAction {
    private float amplitudeX;
    private float amplitudeY;
    private float amplitudeZ;

    /**
     * Net displacement applied since the last reset, per axis.
     */
    private float offsetX;
    private float offsetY;
    private float offsetZ;

    public ShakeAction(float amplitudeX, float amplitudeY, float amplitudeZ, int duration, int repeat,
                       boolean velocity) {
        super(amplitudeX, amplitudeY, amplitudeZ, duration, repeat, velocity);
        this.amplitudeX = amplitudeX;
        this.amplitudeY = amplitudeY;
        this.amplitudeZ = amplitudeZ;

        offsetX = 0;
        offsetY = 0;
        offsetZ = 0;
    }

    /**
     * Returns a step of half to full amplitude pointing back toward zero; an offset of exactly
     * zero yields a positive step. Example with amplitude 10: offset 0 gives 5 to 10, say 7;
     * offset 7 then gives -10 to -5.
     */
    private static float shakeOffset(float offset, float amplitude) {
        if (offset > 0)
            return RandomHelper.randomBetween(-amplitude, -amplitude / 2);
        else
            return RandomHelper.randomBetween(amplitude / 2, amplitude);
    }

    @Override
    public void reset() {
        // Subtracts the accumulated offset from the deltas and zeroes the offsets, so the next
        // update starts with a positive step.
        super.reset();
        deltaX -= offsetX;
        deltaY -= offsetY;
        deltaZ -= offsetZ;

        offsetX = 0;
        offsetY = 0;
        offsetZ = 0;
    }

    @Override
    public void update() {
        // Deltas are recomputed before super.update() applies them; the offset is updated
        // afterwards so the next choice sees this step.
        deltaX = shakeOffset(offsetX, amplitudeX);
        deltaY = shakeOffset(offsetY, amplitudeY);
        deltaZ = shakeOffset(offsetZ, amplitudeZ);
        super.update();
        offsetX += deltaX;
        offsetY += deltaY;
        offsetZ += deltaZ;
    }

}
