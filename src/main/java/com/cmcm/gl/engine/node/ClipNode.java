/*
 * A pooled node that records a clip: the region operation, an optional path, its bounds and a
 * transform. It draws nothing itself, since update is empty.
 */
package com.cmcm.gl.engine.node;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import com.cmcm.gl.engine.geometry.Transform;

public class ClipNode extends BaseNode {

    private static ClipNodePool pool = new ClipNodePool();

    public Region.Op clipOp;

    public Path clipPath;

    public RectF clipBounds = new RectF();

    public final Transform matrix = new Transform();

    public static void release(ClipNode node) {
        node.reset();
        pool.release(node);
    }

    public static ClipNode obtain() {
        return (ClipNode) pool.obtain();
    }

    /**
     * Clears only clipOp and clipPath and flags an update; clipBounds and matrix keep their last
     * values.
     */
    public void reset() {
        clipOp = null;
        clipPath = null;
        needsUpdate = true;
    }

    @Override
    public void recycle() {
        ClipNode.release(this);
    }

    @Override
    public void update(int program) {

    }

}
