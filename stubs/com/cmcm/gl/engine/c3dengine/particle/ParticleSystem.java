/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a particle system node. It holds its parameters: speed, speed range
 * and reverse per axis (the random velocity sources of its particles), particle speed, colours.
 */
package com.cmcm.gl.engine.c3dengine.particle;

import com.cmcm.gl.engine.c3dengine.objects.Object3d;

public class ParticleSystem extends Object3d {

    public final RandomFloat randomVelX = new RandomFloat();
    public final RandomFloat randomVelY = new RandomFloat();
    public final RandomFloat randomVelZ = new RandomFloat();
    public int frameCount;
    protected final int maxParticles;
    protected final float particleSize;
    protected int particleSpeed;
    protected int[] particleColor;
    protected boolean initialized;

    public ParticleSystem(int maxParticles, float particleSize) {
        this.maxParticles = maxParticles;
        this.particleSize = particleSize;
    }

    public void init() {
        initialized = true;
    }

    public Particle createParticle(int index) {
        Particle p = new Particle();
        p.index = index;
        return p;
    }

    public void setSpeedX(float v) {
        randomVelX.setBase(v);
    }

    public void setSpeedY(float v) {
        randomVelY.setBase(v);
    }

    public void setSpeedZ(float v) {
        randomVelZ.setBase(v);
    }

    public void setSpeedRangeX(float v) {
        randomVelX.setVariance(v);
    }

    public void setSpeedRangeY(float v) {
        randomVelY.setVariance(v);
    }

    public void setSpeedRangeZ(float v) {
        randomVelZ.setVariance(v);
    }

    public void setSpeedReverX(boolean v) {
        randomVelX.setSymmetric(v);
    }

    public void setSpeedReverY(boolean v) {
        randomVelY.setSymmetric(v);
    }

    public void setSpeedReverZ(boolean v) {
        randomVelZ.setSymmetric(v);
    }

    public void setParticleSpeed(int speed) {
        particleSpeed = speed;
    }

    public void setParticleColor(int[] colors) {
        particleColor = colors;
    }
}
