package com.cmcm.gl.engine.node;

import com.cmcm.gl.engine.node.RenderNode;

/**
 * Pooled node tying a RenderNode to a position and scale.
 */
public class PositionNode extends PooledDrawable {

    private static PositionNodePool pool = new PositionNodePool();

    public RenderNode shape;

    public float y;

    public float x;

    public float scaleY;

    public float scaleX;

    public static void release(PositionNode node) {
        node.reset();
        pool.release(node);
    }

    public static PositionNode obtain() {
        return (PositionNode) pool.obtain();
    }

    /**
     * Only shape is cleared; x, y, scaleX and scaleY keep values from the previous use.
     */
    public void reset() {
        shape = null;
    }

    @Override
    public void recycle() {
        PositionNode.release(this);
    }

    @Override
    public void update(int program) {

    }

}
