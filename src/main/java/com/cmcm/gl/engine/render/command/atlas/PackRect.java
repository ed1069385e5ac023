/*
 * An integer pixel rectangle in the atlas plus four corner texture coordinates. GlyphAtlas sets
 * each corner's x and y as a fraction of the atlas size and does not use z.
 */
package com.cmcm.gl.engine.render.command.atlas;

import com.cmcm.gl.engine.math.Vector3;

final class PackRect {

    int left;

    int top;

    int width;

    int height;

    Vector3 uvBottomRight = new Vector3();

    Vector3 uvBottomLeft = new Vector3();

    Vector3 uvTopRight = new Vector3();

    Vector3 uvTopLeft = new Vector3();

    public PackRect() {
    }

    public PackRect(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    /**
     * Copies only the position and size, and the UV vectors start out new.
     */
    public PackRect(PackRect pack) {
        this(pack.left, pack.top, pack.width, pack.height);
    }

}
