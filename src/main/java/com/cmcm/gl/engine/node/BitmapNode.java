/*
 * A PaintNode that also carries a TextureQuad, handed out and taken back through its own private
 * static pool.
 */
package com.cmcm.gl.engine.node;

import com.cmcm.gl.engine.texture.TextureQuad;

public class BitmapNode extends PaintNode {

    private static BitmapNodePool pool = new BitmapNodePool();

    public TextureQuad bitmap;

    /**
     * Clears the node before pooling it, so the next obtain sees no old bitmap or paint state.
     */
    public static void release(BitmapNode node) {
        node.reset();
        pool.release(node);
    }

    public static BitmapNode obtain() {
        return (BitmapNode) pool.obtain();
    }

    @Override
    public void reset() {
        super.reset();
        bitmap = null;
    }

    @Override
    public void recycle() {
        BitmapNode.release(this);
    }

    public void setBitmap(TextureQuad bitmap) {
        this.bitmap = bitmap;
    }

}
