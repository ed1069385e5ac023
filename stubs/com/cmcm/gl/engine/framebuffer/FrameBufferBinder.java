/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: binds a frame buffer's texture as the render target.
 */
package com.cmcm.gl.engine.framebuffer;

import com.cmcm.gl.engine.texture2.BaseTexture;

public final class FrameBufferBinder {

    private static BaseTexture bound;

    private FrameBufferBinder() {
    }

    public static void bind(BaseTexture texture) {
        bound = texture;
    }

    public static void unbind() {
        bound = null;
    }
}
