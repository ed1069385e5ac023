/*
 * Keeps a mesh's positions, texture coordinates and indices in three GL buffer objects. setData
 * must come first. ensureBuffers then creates and uploads all three once, while a GL context is
 * current, and re-uploads positions and texture coordinates after markDirty. Edits made through
 * offsetVertices reach the GPU only after markDirty and the next ensureBuffers.
 */
package com.cmcm.gl.engine.vertexbuffer;

import android.opengl.GLES20;

import com.cmcm.gl.engine.node.PooledDrawable;
import com.cmcm.gl.engine.c3dengine.core.Mesh;
import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.geometry.buffer.IndexBuffer;

import java.nio.Buffer;

public class MeshBuffer {
    /**
     * Zero means no GL buffer yet, and ensureBuffers keys creation on this; glGenBuffers never
     * returns 0.
     */
    private int vertexBufferId;

    private int texCoordBufferId;

    private int indexBufferId;

    private int vertexCount;

    private int indexCount;

    private boolean enabled = false;

    private Mesh mesh;

    private IndexBuffer indices;

    protected float[] offset = new float[]{0.0f, 0.0f};

    private boolean dirty = false;

    // Adds the quad as two triangles.
    public static void addQuad(IndexBuffer indices, int i, int j, int k, int l) {
        // Corners i, j, k, l are split along the i-k diagonal: for 0, 1, 2, 3 this adds (0, 2, 1)
        // and (0, 3, 2).
        indices.addTriangle((short) i, (short) k, (short) j);
        indices.addTriangle((short) i, (short) l, (short) k);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getIndexBufferId() {
        return indexBufferId;
    }

    public void uploadIndices() {
        // glBufferData reads from the buffer's current position, hence the rewind. The upload
        // sends the whole capacity at 2 bytes per index, so capacity 6 gives 12 bytes.
        indexCount = indices.getBuffer().limit();
        ((Buffer) indices.getBuffer()).position(0);

        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBufferId);
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, indices.getBuffer().capacity() * 2,
                indices.getBuffer(), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
    }

    public int getVertexBufferId() {
        return vertexBufferId;
    }

    public void offsetVertices(float dx, float dy, float dz) {
        // Adds the offset to each point and stores it back; the GL copy stays unchanged until
        // markDirty and ensureBuffers.
        int vertices = mesh.points().size();
        Vector3 offset = new Vector3(dx, dy, dz);
        for (int i = 0; i < vertices; i++) {
            Vector3 temp = mesh.points().get(i);
            temp.add(offset);
            mesh.points().set(i, temp);
        }
    }

    public void setListener(PooledDrawable drawable) {
    }

    public void setData(Mesh mesh, IndexBuffer indices) {
        this.mesh = mesh;
        this.indices = indices;
        // vertexCount is taken from the index buffer's limit, not from the mesh's point count.
        vertexCount = indices.getBuffer().limit();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void uploadTexCoords() {
        ((Buffer) mesh.uvs().getBuffer()).position(0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, texCoordBufferId);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, mesh.uvs().getBuffer().capacity() * 4,
                mesh.uvs().getBuffer(), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    public Mesh getMesh() {
        return mesh;
    }

    public void markDirty() {
        dirty = true;
    }

    public float[] getOffset() {
        return offset;
    }

    public IndexBuffer getIndices() {
        return indices;
    }

    public final void ensureBuffers() {
        // Each upload binds the id generated just before it, and uploadIndices also records
        // indexCount.
        if (vertexBufferId == 0) {
            int[] buffers = new int[1];

            GLES20.glGenBuffers(1, buffers, 0);
            vertexBufferId = buffers[0];
            uploadVertices();

            GLES20.glGenBuffers(1, buffers, 0);
            texCoordBufferId = buffers[0];
            uploadTexCoords();

            GLES20.glGenBuffers(1, buffers, 0);
            indexBufferId = buffers[0];
            uploadIndices();
        }

        // Only positions and texture coordinates are re-uploaded; the indices stay as first sent.
        if (dirty) {
            uploadVertices();
            uploadTexCoords();
            dirty = false;
        }
    }

    public int getVertexCount() {
        return vertexCount;
    }

    public int getTexCoordBufferId() {
        return texCoordBufferId;
    }

    public void uploadVertices() {
        ((Buffer) mesh.points().getBuffer()).position(0);

        // Upload position buffer.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId);
        // Size is capacity times 4 bytes per float, so 12 floats upload 48 bytes.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, mesh.points().getBuffer().capacity() * 4,
                mesh.points().getBuffer(), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }
}
