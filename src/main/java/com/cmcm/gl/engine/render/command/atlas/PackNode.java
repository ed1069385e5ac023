/*
 * A node of the atlas packing tree. It holds its region, the two children made when GlyphAtlas
 * splits it, and a free flag that GlyphAtlas clears once a bitmap fills the leaf.
 */
package com.cmcm.gl.engine.render.command.atlas;

final class PackNode {

    public PackRect rect;

    public PackNode left;

    public PackNode right;

    public boolean free = false;

    /**
     * Starts as a free, empty region whose fields insertNode fills in after the split.
     */
    public PackNode() {
        rect = new PackRect();
        free = true;
    }

    public PackNode(int left, int top, int width, int height,
                    PackNode leftNode, PackNode rightNode, boolean free) {
        rect = new PackRect(left, top, width, height);

        this.left = leftNode;
        this.right = rightNode;

        this.free = free;
    }

}
