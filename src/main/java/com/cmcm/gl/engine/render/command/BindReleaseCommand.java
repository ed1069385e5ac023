package com.cmcm.gl.engine.render.command;

import com.cmcm.gl.engine.pipeline.DrawState;
import com.cmcm.gl.engine.render.callback.CommandCallback;
import com.cmcm.gl.engine.node.PooledDrawable;
import com.cmcm.gl.engine.node.PositionNode;

/**
 * Binds the node's shape before drawing. On release, only a mesh that exists is destroyed.
 */
class BindReleaseCommand implements CommandCallback {

    @Override
    public void draw(int level, PooledDrawable node, DrawState state) {
        ((PositionNode) node).shape.apply(state);
    }

    @Override
    public void release(int level, PooledDrawable node) {
        PositionNode n = (PositionNode) node;
        if (n.shape.getMesh() != null) {
            n.shape.getMesh().destroy();
        }
    }

}
