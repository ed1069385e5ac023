/*
 * Object pool whose create hook builds a new TextTexture for TextTexture.obtain.
 */
package com.cmcm.gl.engine.texture;

import com.cmcm.gl.engine.pool.ObjectPool;

class TextPool extends ObjectPool {

    @Override
    public Object create() {
        return newText();
    }

    public TextTexture newText() {
        return new TextTexture();
    }
}
