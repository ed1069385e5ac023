package com.engine.parser.core.effects.particles.config;

import com.cmcm.gl.engine.c3dengine.node.SceneNode;
import com.cmcm.gl.engine.render.GLRenderer;

import java.util.Random;

/**
 * Spiral particles, simulated once per engine frame. initCount particles appear at once, then
 * createSpeed more each frame while fewer than maximum are alive (a maximum of 0 keeps initCount
 * alive). Each leaves (centerX, centerY) at a random angle, turns about the centre while its
 * radius grows by force per frame, fades out over its lifespan (frames) and is then reborn.
 */
public class SpiralParticleNode extends SceneNode {
    static final float TURN = 0.05f;

    private final int maximum;
    private final float size;
    private final int lifespan;
    private final float force;
    private final float centerX;
    private final float centerY;
    private final int createSpeed;
    private final int initCount;
    private final Random random = new Random();

    // Per particle: angle (rad), radius, turn per frame, age (frames), then the position and
    // alpha (1 at birth, 0 at the end of life) drawn as size by size sprites; live ones first.
    float[] angle, radius, turn, x, y, alpha;
    int[] age;
    int count;
    private boolean started;
    private int lastFrame = Integer.MIN_VALUE;

    public SpiralParticleNode(int maximum, float size, int lifespan, float force, float centerX, float centerY, int createSpeed, int initCount) {
        this.maximum = maximum;
        this.size = size;
        this.lifespan = Math.max(1, lifespan);
        this.force = force;
        this.centerX = centerX;
        this.centerY = centerY;
        this.createSpeed = createSpeed;
        this.initCount = initCount;
        int capacity = Math.max(0, maximum > 0 ? maximum : initCount);
        angle = new float[capacity];
        radius = new float[capacity];
        turn = new float[capacity];
        age = new int[capacity];
        x = new float[capacity];
        y = new float[capacity];
        alpha = new float[capacity];
    }

    /**
     * Drops every particle; the next frame starts over with initCount.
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
        for (int i = count - 1; i >= 0; i--) {
            if (++age[i] >= lifespan) {
                count--;
                angle[i] = angle[count];
                radius[i] = radius[count];
                turn[i] = turn[count];
                age[i] = age[count];
                x[i] = x[count];
                y[i] = y[count];
                alpha[i] = alpha[count];
                continue;
            }
            angle[i] += turn[i];
            radius[i] += force;
            place(i);
        }
        spawn(createSpeed);
    }

    private void spawn(int n) {
        for (int k = 0; k < n && count < angle.length; k++, count++) {
            angle[count] = (float) (random.nextFloat() * 2 * Math.PI);
            radius[count] = 0;
            turn[count] = TURN * (0.5f + random.nextFloat());
            age[count] = 0;
            place(count);
        }
    }

    private void place(int i) {
        x[i] = centerX + radius[i] * (float) Math.cos(angle[i]);
        y[i] = centerY + radius[i] * (float) Math.sin(angle[i]);
        alpha[i] = 1f - age[i] / (float) lifespan;
    }
}
