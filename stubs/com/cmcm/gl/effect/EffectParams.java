/*
 * Stand-in for the GL UI framework (com.cmcm.gl), which is not in the tree: the parameters of an effect node.
 */
package com.cmcm.gl.effect;

public class EffectParams {

    public void recycle() {
    }
}
