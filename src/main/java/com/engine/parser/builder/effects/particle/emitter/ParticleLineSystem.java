package com.engine.parser.builder.effects.particle.emitter;

import com.cmcm.gl.engine.c3dengine.canvas.CanvasMetrics;
import com.cmcm.gl.engine.c3dengine.particle.ParticleSystem;
import com.cmcm.gl.engine.render.GLRenderer;

import java.util.Random;

/**
 * Falling light streaks ("particle lines"), simulated once per engine frame. initCount streaks
 * appear on the first frame, then createSpeed more each frame while fewer than maximum are alive.
 * A streak is a width by length line that starts above a random point of the canvas top, falls
 * 0.5 to 1 of its length per frame at particleAlpha (0..255), and is dropped once wholly below
 * the canvas.
 */
public class ParticleLineSystem extends ParticleSystem {
    private final int initCount;
    private final float length;
    private final int createSpeed;
    private final Random random = new Random();

    // Per streak: centre x, y and fall per frame; live ones first.
    final float[] x, y, fall;
    int count;
    private boolean started;
    private int lastFrame = Integer.MIN_VALUE;

    public ParticleLineSystem(int maximum, int initCount, float width, float length, int createSpeed, float particleAlpha) {
        super(maximum, width);
        this.initCount = initCount;
        this.length = length;
        this.createSpeed = createSpeed;
        int capacity = Math.max(0, maximum);
        x = new float[capacity];
        y = new float[capacity];
        fall = new float[capacity];
        alpha(particleAlpha);
    }

    /**
     * Drops every streak; the next frame starts over with initCount.
     */
    public void reset() {
        count = 0;
        started = false;
    }

    @Override
    public void onDrawStart() {
        super.onDrawStart();
        // The node may be prepared and drawn in the same frame; it moves once per frame.
        int frame = GLRenderer.getFrameNumber();
        if (frame != lastFrame) {
            lastFrame = frame;
            step();
        }
    }

    void step() {
        if (!started) {
            started = true;
            spawn(initCount);
            return;
        }
        float bottom = Math.min(CanvasMetrics.top, CanvasMetrics.bottom);
        for (int i = count - 1; i >= 0; i--) {
            y[i] -= fall[i];
            if (y[i] + length / 2f < bottom) {
                count--;
                x[i] = x[count];
                y[i] = y[count];
                fall[i] = fall[count];
            }
        }
        spawn(createSpeed);
    }

    private void spawn(int n) {
        float left = Math.min(CanvasMetrics.left, CanvasMetrics.right);
        float top = Math.max(CanvasMetrics.top, CanvasMetrics.bottom);
        for (int k = 0; k < n && count < x.length; k++, count++) {
            x[count] = left + random.nextFloat() * Math.abs(CanvasMetrics.right - CanvasMetrics.left);
            y[count] = top + length / 2f;
            fall[count] = length * (0.5f + 0.5f * random.nextFloat());
        }
    }
}
