/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the shader manager. There are no shaders to load.
 */
package com.cmcm.gl.engine.shader;

public class ShaderManager {

    public static void init() {
    }
}
