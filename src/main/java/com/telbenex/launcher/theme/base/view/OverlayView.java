package com.telbenex.launcher.theme.base.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;

import com.cmcm.gl.engine.c3dengine.core.Engine3d;
import com.cmcm.gl.scene.SceneConfig;
import com.cmcm.gl.view.GLView;

/**
 * The 3D scene view of the preview. While attached it runs its renderer about 60 times a second
 * (continuously in render mode 1, once otherwise); frames are skipped while the owner's overlay is
 * shown, that is while the screen is paused.
 */
class OverlayView extends View implements GLView, Runnable {
    private static final long FRAME_MS = 16L;

    final ThemeDetail owner;
    private final SceneConfig config;
    private final GLSurfaceView.Renderer renderer;
    private boolean surfaceCreated;
    private boolean running;

    OverlayView(ThemeDetail owner, Context context, SceneConfig config) {
        super(context);
        this.owner = owner;
        this.config = config;
        this.renderer = (GLSurfaceView.Renderer) config.getRenderer();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        running = true;
        postDelayed(this, FRAME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        renderer.onSurfaceChanged(null, w, h);
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        if (!owner.overlayVisible) {
            if (!surfaceCreated) {
                surfaceCreated = true;
                renderer.onSurfaceCreated(null, null);
            }
            Engine3d.beginFrame();
            renderer.onDrawFrame(null);
            invalidate();
        }
        if (config.getRenderMode() == GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
            postDelayed(this, FRAME_MS);
        }
    }
}
