/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the particle shader program.
 */
package com.cmcm.gl.engine.c3dengine.particle;

import com.cmcm.gl.engine.shader.program.ShaderProgram;

public class ParticleShader extends ShaderProgram {

    private static final ParticleShader instance = new ParticleShader();

    public static ParticleShader get() {
        return instance;
    }
}
