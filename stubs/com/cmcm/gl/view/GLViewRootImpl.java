/*
 * Stand-in for the GL UI framework (com.cmcm.gl), which is not in the tree: the root that hosts the GL view tree. setView gives the tree a window
 * token and puts its root into the engine's surface view, an Android FrameLayout, so it shows in the
 * window. Nothing is drawn with OpenGL.
 */
package com.cmcm.gl.view;

import android.content.Context;
import android.os.Binder;
import android.view.View;
import android.view.ViewGroup;

import com.cmcm.gl.engine.render.GLRenderer;
import com.cmcm.gl.engine.surface.EngineSurfaceView;

public class GLViewRootImpl {

    private final GLView.AttachInfo attachInfo = new GLView.AttachInfo();
    private final EngineSurfaceView surfaceView;
    private GLView view;

    public GLViewRootImpl(Context context, Object display, GLRenderer renderer, EngineSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void setView(GLView view, Object attrs, Object panelParentView) {
        this.view = view;
        attachInfo.mWindowToken = new Binder();
        View v = (View) view;
        if (v.getParent() != null) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        surfaceView.addView(v, new ViewGroup.LayoutParams(-1, -1));
    }

    public GLView.AttachInfo getAttachInfo() {
        return attachInfo;
    }

    public void unscheduleTraversals() {
    }

    public void invalidate() {
        if (view != null) {
            view.invalidate();
        }
    }

    public void onWinFramwSizeChange(int width, int height) {
    }
}
