/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a display-list command callback.
 */
package com.cmcm.gl.engine.render.callback;

import com.cmcm.gl.engine.node.PooledDrawable;
import com.cmcm.gl.engine.pipeline.DrawState;

public interface CommandCallback {

    void draw(int level, PooledDrawable node, DrawState state);

    void release(int level, PooledDrawable node);
}
