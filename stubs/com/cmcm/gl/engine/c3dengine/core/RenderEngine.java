/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the GL-thread run queue. There is no GL thread here: posted work runs
 * on the main looper.
 */
package com.cmcm.gl.engine.c3dengine.core;

import android.os.Handler;
import android.os.Looper;

public class RenderEngine {

    private static RenderEngine instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static RenderEngine getInstance() {
        if (instance == null) {
            instance = new RenderEngine();
        }
        return instance;
    }

    public void post(Runnable r) {
        handler.post(r);
    }
}
