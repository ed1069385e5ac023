/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the name of a texture fed by a BitmapProvider (a SourceBitmapTexture).
 */
package com.cmcm.gl.engine.texture;

import com.cmcm.gl.engine.texture2.SourceBitmapTexture;

public class BitmapTexture extends SourceBitmapTexture {

    public BitmapTexture(BitmapProvider provider) {
        super(provider);
    }
}
