/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the engine camera that GLRenderer.getCamera returns: eye and target.
 */
package com.cmcm.gl.engine.c3dengine.core;

import com.cmcm.gl.engine.math.Vector3;

public class Camera {

    private final Vector3 eye = new Vector3(0.0F, 0.0F, 2000.0F);
    private final Vector3 target = new Vector3(0.0F, 0.0F, 0.0F);

    public Vector3 getEye() {
        return eye;
    }

    public Vector3 getTarget() {
        return target;
    }
}
