/*
 * Base state shared by every drawable node in the engine: draw order, bounds, scale, alpha, size,
 * two 16-float matrices, clip and flip flags, and an optional mesh.
 */
package com.cmcm.gl.engine.node;

import android.graphics.RectF;

import com.cmcm.gl.engine.vertexbuffer.MeshBuffer;

public abstract class BaseNode extends PooledDrawable {

    public int zOrder;

    public RectF bounds = new RectF();

    public RectF drawBounds = new RectF();

    public float scale = 1.0f;
    public float alpha = 0.0f;
    public float width;
    public float height;
    public final float[] projectionMatrix = new float[16];
    public final float[] modelMatrix = new float[16];
    public boolean flipped = false;
    public boolean hasClip;
    public boolean needsUpdate = true;

    public MeshBuffer mesh;
}
