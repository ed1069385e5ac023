/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a buffer of triangle indices.
 */
package com.cmcm.gl.engine.geometry.buffer;

import java.nio.ShortBuffer;

public class IndexBuffer {

    private final ShortBuffer buffer;

    public IndexBuffer(int capacity) {
        buffer = ShortBuffer.allocate(Math.max(capacity, 3));
        buffer.limit(0);
    }

    public void addTriangle(short a, short b, short c) {
        int n = buffer.limit();
        buffer.limit(n + 3);
        buffer.put(n, a).put(n + 1, b).put(n + 2, c);
    }

    public ShortBuffer getBuffer() {
        return buffer;
    }
}
