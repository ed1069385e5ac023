/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the engine's scene graph.
 */
package com.cmcm.gl.engine.c3dengine.scene;

import com.cmcm.gl.engine.GLEngine;

public class SceneGraph extends Scene {

    public SceneGraph(GLEngine engine) {
    }

    public void release() {
    }
}
