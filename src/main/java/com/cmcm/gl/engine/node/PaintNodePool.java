/*
 * Creates PaintNodes for the pool, bumping DebugCounter.modelContextCount and setting the GLEngine
 * singleton as context at creation; PaintNode.reset later clears it.
 */
package com.cmcm.gl.engine.node;

import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.engine.render.DebugCounter;
import com.cmcm.gl.engine.pool.ObjectPool;

class PaintNodePool extends ObjectPool {

    @Override
    public Object newInstance() {
        return newPaintNode();
    }

    public PaintNode newPaintNode() {
        ++DebugCounter.modelContextCount;
        PaintNode node = new PaintNode();
        node.context = GLEngine.getInstance();
        return node;
    }
}
