/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the GL surface view. An Android FrameLayout (never a GLSurfaceView) that
 * hosts the GL view tree; it starts no GL thread and makes no GL call.
 */
package com.cmcm.gl.engine.surface;

import android.content.Context;
import android.widget.FrameLayout;

import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.engine.render.GLRenderer;

public class EngineSurfaceView extends FrameLayout {

    private GLRenderer renderer;
    private int renderMode;
    private boolean running;

    public EngineSurfaceView(Context context, GLEngine engine, boolean translucent) {
        super(context);
    }

    public void setRenderer(GLRenderer renderer) {
        this.renderer = renderer;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    /** Called by GLEngine.onRelease; nothing is held here. */
    public void release() {
    }

    /** Called by GLRenderer.requestRender; no GL frame is queued. */
    public void requestRender() {
    }

    public void dispose() {
        running = false;
        renderer = null;
    }

    /** There is no GL surface, so no frame is ever handed over. */
    public boolean isReady() {
        return false;
    }
}
