/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the engine's input handler.
 */
package com.cmcm.gl.engine.input;

public class InputHandler {

    public InputHandler(com.cmcm.gl.engine.GLEngine engine) {
    }
}
