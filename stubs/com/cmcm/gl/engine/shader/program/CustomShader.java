/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a shader program from vertex and fragment source.
 */
package com.cmcm.gl.engine.shader.program;

public class CustomShader extends ShaderProgram {

    private final String vertexSource;
    private final String fragmentSource;

    public CustomShader(String vertexSource, String fragmentSource) {
        this.vertexSource = vertexSource;
        this.fragmentSource = fragmentSource;
    }
}
