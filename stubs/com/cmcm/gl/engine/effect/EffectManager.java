/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the effect manager.
 */
package com.cmcm.gl.engine.effect;

public class EffectManager {

    public static void init() {
    }

    public static void resize(int width, int height) {
    }

    public static String getDebugInfo() {
        return "";
    }
}
