/*
 * Creates QuadBatch nodes for the pool, bumping DebugCounter.npContextCount and the static
 * createdCount for each node built, and sets the GLEngine singleton as context.
 */
package com.cmcm.gl.engine.node;

import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.engine.render.DebugCounter;
import com.cmcm.gl.engine.pool.ObjectPool;

class QuadBatchPool extends ObjectPool {

    public static int createdCount = 0;

    @Override
    public Object newInstance() {
        return newQuadBatch();
    }

    public QuadBatch newQuadBatch() {
        ++DebugCounter.npContextCount;
        QuadBatch node = new QuadBatch();

        node.context = GLEngine.getInstance();

        ++createdCount;

        return node;
    }
}
