/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the engine runtime: resources.
 */
package com.cmcm.gl.engine.c3dengine.runtime;

import android.content.res.Resources;

import com.cmcm.gl.engine.GLEngine;

public final class EngineRuntime {

    private EngineRuntime() {
    }

    public static Resources getResources() {
        GLEngine engine = GLEngine.getInstance();
        return engine != null ? engine.getContext().getResources() : Resources.getSystem();
    }
}
