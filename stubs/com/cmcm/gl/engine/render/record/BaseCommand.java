/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a recorded display-list operation on a node.
 */
package com.cmcm.gl.engine.render.record;

import com.cmcm.gl.engine.node.PooledDrawable;

public class BaseCommand {

    public PooledDrawable node;
}
