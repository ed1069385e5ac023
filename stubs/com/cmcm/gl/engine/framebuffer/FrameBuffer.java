/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: an offscreen frame buffer with its colour texture.
 */
package com.cmcm.gl.engine.framebuffer;

import com.cmcm.gl.engine.texture2.BaseTexture;

public class FrameBuffer {

    private BaseTexture texture;
    private int width;
    private int height;

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        texture = new BaseTexture();
        texture.getInfo().setSize(width, height);
    }

    public void bind() {
    }

    public void clear() {
    }

    public BaseTexture getTexture() {
        return texture;
    }

    public void release() {
        texture = null;
    }
}
