/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a shader program set on a scene node.
 */
package com.cmcm.gl.engine.shader.program;

public class ShaderProgram {
}
