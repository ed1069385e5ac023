package com.cmcm.gl.effect;

/**
 * Stand-in for the GL UI framework (com.cmcm.gl), which is not in the tree: the parameters of an effect node.
 */
public class EffectParams {

    public void recycle() {
    }
}
