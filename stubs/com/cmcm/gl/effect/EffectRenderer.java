/*
 * Stand-in for the GL UI framework (com.cmcm.gl), which is not in the tree: the renderer callback of an effect node.
 */
package com.cmcm.gl.effect;

import com.cmcm.gl.engine.node.EffectNode;

public interface EffectRenderer {
    void prepare(EffectNode node);
}
