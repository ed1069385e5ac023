/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the name under which the water ripple reads its vertex buffer
 * (a Float3Buffer).
 */
package com.cmcm.gl.engine.q.a;

import com.cmcm.gl.engine.math.buffer.Float3Buffer;

public class VertexBuffer extends Float3Buffer {

    public VertexBuffer(int capacity) {
        super(capacity);
    }
}
