package com.cmcm.gl.engine.mesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A class that stores vertices for OpenGL ES.
 */
public class VertexBuffer {
    protected FloatBuffer vertices;
    protected FloatBuffer texCoords;

    /**
     * No texture coordinate buffer is allocated, so texCoords stays null.
     */
    public VertexBuffer(int patchCount) {
        this(patchCount, false);
    }

    /**
     * Set up the vertex buffer
     * @param patchCount number of vertices to store
     * @param hasTexCoords whether a texture coordinate buffer is allocated too
     */
    public VertexBuffer(int patchCount, boolean hasTexCoords) {
        // Each vertex is a float of *3* parts.
        // Each float is *4* bytes.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(patchCount * 3 * 4);

        // Always use native byte order.
        byteBuffer.order(ByteOrder.nativeOrder());

        // Create a floating point buffer from the ByteBuffer
        vertices = byteBuffer.asFloatBuffer();

        // Set the cursor to the beginning of the buffer
        vertices.position(0);

        if (hasTexCoords) {
            // Texture coordinates use two floats per vertex: 10 vertices take 10 * 2 * 4 = 80
            // bytes.
            byteBuffer = ByteBuffer.allocateDirect(patchCount * 2 * 4);
            byteBuffer.order(ByteOrder.nativeOrder());

            texCoords = byteBuffer.asFloatBuffer();
            texCoords.position(0);
        }
    }

    public FloatBuffer getVertices() {
        return vertices;
    }

    /**
     * Resets the position because upload leaves it at the end of the written data.
     */
    public FloatBuffer getVerticesRewound() {
        vertices.position(0);
        return vertices;
    }
}
