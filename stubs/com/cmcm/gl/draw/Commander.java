/*
 * Stand-in for the GL UI framework (com.cmcm.gl), which is not in the tree: a draw command run on the GL thread for an effect node.
 */
package com.cmcm.gl.draw;

import com.cmcm.gl.engine.c3dengine.particle.ParticleBatch;
import com.cmcm.gl.engine.node.EffectNode;

public class Commander {

    protected ParticleBatch batch;

    public void setBatch(ParticleBatch batch) {
        this.batch = batch;
    }

    public void prepare(EffectNode node) {
    }
}
