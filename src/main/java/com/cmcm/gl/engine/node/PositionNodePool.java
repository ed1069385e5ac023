/*
 * Creates PositionNodes for the pool and bumps DebugCounter.rnContextCount for each node built
 * here.
 */
package com.cmcm.gl.engine.node;

import com.cmcm.gl.engine.render.DebugCounter;
import com.cmcm.gl.engine.pool.ObjectPool;

class PositionNodePool extends ObjectPool {

    @Override
    public Object newInstance() {
        return newPositionNode();
    }

    public PositionNode newPositionNode() {
        ++DebugCounter.rnContextCount;
        return new PositionNode();
    }
}
