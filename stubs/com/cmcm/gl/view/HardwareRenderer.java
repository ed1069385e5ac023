/*
 * Stand-in for the GL UI framework (com.cmcm.gl), which is not in the tree: the renderer base that GLRenderer extends. Nothing calls it here.
 */
package com.cmcm.gl.view;

import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import com.cmcm.gl.engine.node.RenderNode;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class HardwareRenderer implements GLSurfaceView.Renderer {

    protected abstract void buildLayer(RenderNode node);

    protected abstract boolean initialize(Surface surface);

    protected abstract void updateSurface(Surface surface);

    protected abstract boolean pauseSurface(Surface surface);

    protected abstract void setup(int width, int height, Rect surfaceInsets);

    protected abstract void setOpaque(boolean opaque);

    protected abstract int getWidth();

    protected abstract int getHeight();

    protected abstract void detachSurfaceTexture(long hardwareLayer);

    protected abstract void invalidate(Surface surface);

    protected abstract void setName(String name);

    protected abstract void destroy();

    protected abstract boolean loadSystemProperties();

    protected abstract void destroyHardwareResources(GLView view);

    protected abstract void notifyFramePending();

    protected abstract void draw(GLView root, GLView.AttachInfo attachInfo, HardwareDrawCallbacks callbacks);

    protected abstract void stopDrawing();

    protected abstract void invalidateRoot();

    protected abstract void dumpGfxInfo(PrintWriter pw, FileDescriptor fd);

    protected abstract void fence();

    public interface HardwareDrawCallbacks {
        void onHardwarePreDraw(HardwareCanvas canvas);

        void onHardwarePostDraw(HardwareCanvas canvas);
    }
}
