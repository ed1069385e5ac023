/*
 * Creates EffectNodes for the pool and bumps DebugCounter.commandContextCount for each node built
 * here.
 */
package com.cmcm.gl.engine.node;

import com.cmcm.gl.engine.render.DebugCounter;
import com.cmcm.gl.engine.pool.ObjectPool;

class EffectNodePool extends ObjectPool {

    @Override
    public Object newInstance() {
        return newEffectNode();
    }

    public EffectNode newEffectNode() {
        ++DebugCounter.commandContextCount;
        return new EffectNode();
    }
}
