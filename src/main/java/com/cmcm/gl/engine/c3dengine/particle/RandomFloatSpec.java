/*
 * Plain holder for base, variance and sign mode. The protected constructor limits creation to this
 * package and subclasses, and copyFrom copies all three fields.
 */
package com.cmcm.gl.engine.c3dengine.particle;

public class RandomFloatSpec {
    public float variance;
    public float base;
    public boolean symmetric;

    protected RandomFloatSpec() {
    }

    public void copyFrom(RandomFloatSpec spec) {
        this.base = spec.base;
        this.variance = spec.variance;
        this.symmetric = spec.symmetric;
    }
}
