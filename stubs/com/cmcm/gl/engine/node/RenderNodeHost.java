package com.cmcm.gl.engine.node;

/**
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the owner of a root render node.
 */
public interface RenderNodeHost {
}
