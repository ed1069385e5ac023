/*
 * Creates ClipNodes for the pool, bumping DebugCounter.clipContextCount once for each node built
 * here.
 */
package com.cmcm.gl.engine.node;

import com.cmcm.gl.engine.render.DebugCounter;
import com.cmcm.gl.engine.pool.ObjectPool;

class ClipNodePool extends ObjectPool {

    @Override
    public Object newInstance() {
        return newClipNode();
    }

    public ClipNode newClipNode() {
        ++DebugCounter.clipContextCount;
        return new ClipNode();
    }

}
