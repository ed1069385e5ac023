/*
 * Produces random floats from a mutable spec of base, variance and sign mode; FadingParticle draws
 * its starting velocities from such generators on the system. With the no-argument constructor
 * every value is 0 until the setters change the spec.
 */
package com.cmcm.gl.engine.c3dengine.particle;

public class RandomFloat {
    RandomFloatSpec spec;

    public RandomFloat() {
        this(0.0F, 0.0F, false);
    }

    public RandomFloat(float base, float variance, boolean symmetric) {
        this.spec = new RandomFloatSpec();
        this.spec.base = base;
        this.spec.variance = variance;
        this.spec.symmetric = symmetric;
    }

    public void setVariance(float variance) {
        this.spec.variance = variance;
    }

    // Returns base plus a random share of the variance, with a random sign when symmetric.
    public float next() {
        // Math.random is in [0, 1), so before the sign step the result lies in [base, base +
        // variance); base 1 and variance 2 give values from 1 up to just under 3.
        float v = (float) (Math.random() * this.spec.variance);
        float r = this.spec.base + v;
        if (this.spec.symmetric) {
            r *= Math.random() > 0.5D ? 1.0F : -1.0F;
        }

        return r;
    }

    public void setBase(float base) {
        this.spec.base = base;
    }

    public void copyFrom(RandomFloatSpec spec) {
        this.spec.copyFrom(spec);
    }

    public void setSymmetric(boolean symmetric) {
        this.spec.symmetric = symmetric;
    }
}
