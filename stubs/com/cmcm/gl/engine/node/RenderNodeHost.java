/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the owner of a root render node.
 */
package com.cmcm.gl.engine.node;

public interface RenderNodeHost {
}
