/*
 * Pool factory that builds BitmapNodes and gives each new one the GLEngine singleton as its
 * context at creation.
 */
package com.cmcm.gl.engine.node;

import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.engine.pool.ObjectPool;

class BitmapNodePool extends ObjectPool {

    @Override
    public Object newInstance() {
        return newBitmapNode();
    }

    public BitmapNode newBitmapNode() {
        BitmapNode bitmap = new BitmapNode();
        bitmap.context = GLEngine.getInstance();
        return bitmap;
    }
}
