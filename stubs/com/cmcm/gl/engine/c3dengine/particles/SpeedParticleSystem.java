/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a particle system whose particles fly at the set speeds for a lifetime.
 */
package com.cmcm.gl.engine.c3dengine.particles;

import com.cmcm.gl.engine.c3dengine.particle.ParticleSystem;

public class SpeedParticleSystem extends ParticleSystem {

    protected final int survival;

    protected SpeedParticleSystem(int max, int survival, float size) {
        super(max, size);
        this.survival = survival;
        frameCount = survival;
    }

    public static SpeedParticleSystem create(int max, int survival, float size) {
        return new SpeedParticleSystem(max, survival, size);
    }
}
