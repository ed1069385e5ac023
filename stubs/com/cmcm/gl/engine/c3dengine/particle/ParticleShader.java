/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the particle shader program.
 */
package com.cmcm.gl.engine.c3dengine.particle;

import com.cmcm.gl.engine.l.a.Path2;

public class ParticleShader extends Path2 {

    private static final ParticleShader instance = new ParticleShader();

    public static ParticleShader get() {
        return instance;
    }
}
