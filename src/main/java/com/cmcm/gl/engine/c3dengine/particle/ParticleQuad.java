/*
 * Particle that also carries a transform matrix and a position offset, which ParticleBatch copies
 * into per-vertex row buffers on each draw.
 */
package com.cmcm.gl.engine.c3dengine.particle;

import com.cmcm.gl.engine.math.Vector3;

public class ParticleQuad extends Particle {
    float[] matrix;
    Vector3 offset;

    public ParticleQuad() {
        this.offset = new Vector3();
    }

    public float[] getMatrix() {
        return this.matrix;
    }

    public Vector3 getOffset() {
        return this.offset;
    }

    public void setMatrix(float[] matrix) {
        this.matrix = matrix;
    }
}
