/*
 * Stand-in for the GL UI framework (com.cmcm.gl), which is not in the tree: the settings of a GL scene view (renderer, render mode, translucency).
 */
package com.cmcm.gl.scene;

public class SceneConfig {

    private Object renderer;
    private int renderMode;
    private boolean translucent;

    public void setRenderer(Object renderer) {
        this.renderer = renderer;
    }

    public Object getRenderer() {
        return renderer;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public void setTranslucent(boolean translucent) {
        this.translucent = translucent;
    }
}
