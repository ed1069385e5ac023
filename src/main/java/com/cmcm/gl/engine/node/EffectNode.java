/*
 * A PaintNode that carries an effect renderer and its parameters. Update hands the node to the
 * renderer's prepare, and reset recycles the parameters.
 */
package com.cmcm.gl.engine.node;

import com.cmcm.gl.effect.EffectParams;
import com.cmcm.gl.effect.EffectRenderer;

public class EffectNode extends PaintNode {

    private static EffectNodePool pool = new EffectNodePool();

    public boolean ready = false;

    /**
     * The renderer to call {@link com.cmcm.gl.effect.EffectRenderer#prepare}.
     */
    public EffectRenderer renderer;

    public EffectParams effect;

    public boolean paused = false;

    public static void release(EffectNode node) {
        node.reset();
        pool.release(node);
    }

    public static EffectNode obtain() {
        return (EffectNode) pool.obtain();
    }

    @Override
    public void reset() {
        ready = false;
        renderer = null;
        // The parameters are recycled before the reference is dropped, then PaintNode's reset
        // runs; paused is not touched by reset.
        if (effect != null) {
            effect.recycle();
            effect = null;
        }
        super.reset();
    }

    @Override
    public void recycle() {
        release(this);
    }

    @Override
    public void update(int program) {
        // With no renderer set, update does nothing.
        if (renderer != null) {
            renderer.prepare(this);
        }
    }

}
