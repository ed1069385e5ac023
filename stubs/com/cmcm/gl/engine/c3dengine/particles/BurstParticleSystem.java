/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a particle burst: a number of particles started at one point.
 */
package com.cmcm.gl.engine.c3dengine.particles;

import com.cmcm.gl.engine.c3dengine.particle.ParticleSystem;
import com.cmcm.gl.engine.math.Vector3;

public class BurstParticleSystem extends ParticleSystem {

    private final Vector3 origin = new Vector3();
    private int duration;

    public BurstParticleSystem(int count, float size) {
        super(count, size);
    }

    public void startAt(float x, float y, float z) {
        origin.set(x, y, z);
    }

    public void setSpeedParamX(float speed, float range, boolean reverse) {
        setSpeedX(speed);
        setSpeedRangeX(range);
        setSpeedReverX(reverse);
    }

    public void setSpeedParamY(float speed, float range, boolean reverse) {
        setSpeedY(speed);
        setSpeedRangeY(range);
        setSpeedReverY(reverse);
    }

    public void setSpeedParamZ(float speed, float range, boolean reverse) {
        setSpeedZ(speed);
        setSpeedRangeZ(range);
        setSpeedReverZ(reverse);
    }

    public void setParticleDuration(int frames) {
        duration = frames;
    }
}
