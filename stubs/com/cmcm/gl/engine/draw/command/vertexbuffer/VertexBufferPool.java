/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the vertex buffer pool. There are no GL buffers.
 */
package com.cmcm.gl.engine.draw.command.vertexbuffer;

public class VertexBufferPool {

    public static void init() {
    }
}
