/*
 * Packs rectangles into a vertex array as two triangles of six xyz vertices each, then copies the
 * array into the direct float buffer that VertexBuffer sizes for rectCount * 6 vertices. setRect
 * only edits the array; the direct buffer changes only when upload runs.
 */
package com.cmcm.gl.engine.mesh;

import android.graphics.RectF;

public class RectVertexBuffer extends VertexBuffer {

    private int rectCount;
    private float[] vertexArray;

    public RectVertexBuffer(int rectCount) {
        super(rectCount * 6);
        this.rectCount = rectCount;
        vertexArray = new float[rectCount * 6 * 3];
    }

    public void upload() {
        vertices.position(0);
        // put leaves the buffer position at the end, so readers should use getVerticesRewound.
        vertices.put(vertexArray);
    }

    // Writes the rectangle at the given index as two triangles.
    public void setRect(int index, RectF rect) {
        if (index >= rectCount) {
            throw new IllegalArgumentException("index must be less than rectangle count: " + rectCount);
        }

        // Index 2 starts at float 36; y is negated, so a top of 10 is stored as -10.
        int offset = index * 6 * 3;
        vertexArray[offset    ] = rect.left;
        vertexArray[offset + 1] = -rect.top;
        vertexArray[offset + 2] = 0.0f;

        vertexArray[offset + 3] = rect.left;
        vertexArray[offset + 4] = -rect.bottom;
        vertexArray[offset + 5] = 0.0f;

        vertexArray[offset + 6] = rect.right;
        vertexArray[offset + 7] = -rect.top;
        vertexArray[offset + 8] = 0.0f;

        vertexArray[offset + 9] = rect.right;
        vertexArray[offset + 10] = -rect.top;
        vertexArray[offset + 11] = 0.0f;

        vertexArray[offset + 12] = rect.left;
        vertexArray[offset + 13] = -rect.bottom;
        vertexArray[offset + 14] = 0.0f;

        vertexArray[offset + 15] = rect.right;
        vertexArray[offset + 16] = -rect.bottom;
        vertexArray[offset + 17] = 0.0f;
    }
}
