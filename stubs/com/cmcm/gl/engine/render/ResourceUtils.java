/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: GL resource checks. There are no GL programs, so none is valid.
 */
package com.cmcm.gl.engine.render;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static boolean isValid(int program) {
        return false;
    }
}
