/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a particle system whose particles also orbit, with a speed per axis.
 */
package com.cmcm.gl.engine.c3dengine.particles;

import com.cmcm.gl.engine.c3dengine.particle.ParticleSystem;

public class OrbitParticleSystem extends ParticleSystem {

    private float orbitSpeedX;
    private float orbitSpeedY;
    private float orbitSpeedZ;

    protected OrbitParticleSystem(int lifespan, int initCount, float speed) {
        super(initCount, 1f);
        frameCount = lifespan;
        setSpeedY(speed);
    }

    public static OrbitParticleSystem create(int lifespan, int initCount, float speed) {
        return new OrbitParticleSystem(lifespan, initCount, speed);
    }

    public void setOrbitSpeedX(float v) {
        orbitSpeedX = v;
    }

    public void setOrbitSpeedY(float v) {
        orbitSpeedY = v;
    }

    public void setOrbitSpeedZ(float v) {
        orbitSpeedZ = v;
    }
}
