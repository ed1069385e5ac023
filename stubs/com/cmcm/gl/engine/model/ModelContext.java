/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the per-frame model batch context. Holds no GL state.
 */
package com.cmcm.gl.engine.model;

import com.cmcm.gl.engine.texture2.Texture;

public class ModelContext {

    private static final ModelContext current = new ModelContext();

    public static void init() {
    }

    public static void updateScene() {
    }

    public static void renderScene() {
    }

    public static ModelContext acquire() {
        return current;
    }

    public static void releaseAll() {
    }

    public static void attachTexture(Texture texture) {
    }

    public void endBatch() {
    }

    public void finishFrame() {
    }
}
