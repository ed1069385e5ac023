/*
 * A PaintNode owning a fixed 600-float vertex array mirrored into a direct, native-order
 * FloatBuffer for GL; rewind copies the array into the buffer again.
 */
package com.cmcm.gl.engine.node;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class QuadBatch extends PaintNode {

    private static final int MAX_VERTICES = 20;

    public static final int OFFSET_X = 0;

    public static final int VERTICES_PER_QUAD = 4;

    public static final int INDICES_PER_TRIANGLE = 3;

    public static final int QUAD_STRIDE = 20;

    private static QuadBatchPool pool = new QuadBatchPool();

    public FloatBuffer vertexBuffer;

    public float[] vertices = new float[600];

    public int count;

    public QuadBatch() {
        // 600 floats times 4 bytes gives a 2400-byte direct buffer. Native order lets GL read it
        // as is, and position goes back to 0 after the first put.
        vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) vertexBuffer.put(vertices)).position(0);
    }

    public static void release(QuadBatch node) {
        node.reset();
        pool.release(node);
    }

    public static QuadBatch obtain() {
        return (QuadBatch) pool.obtain();
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public void recycle() {
        QuadBatch.release(this);
    }

    public void rewind() {
        ((Buffer) vertexBuffer).position(0);
        ((Buffer) vertexBuffer.put(vertices)).position(0);
    }

}
