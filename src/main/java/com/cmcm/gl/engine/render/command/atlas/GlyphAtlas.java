/*
 * Packs bitmaps into one shared GL texture, using a binary tree of rectangles. get returns the
 * cached rectangle for a bitmap it has seen before. Otherwise it inserts a padded rectangle into
 * the tree, marks that leaf as used, insets it by the padding and computes the four corner UVs. It
 * then caches the result and uploads the bitmap at that position. The texture is created on the
 * first get call.
 */
package com.cmcm.gl.engine.render.command.atlas;

import android.opengl.GLES20;

import com.cmcm.gl.engine.data.TextureInfo;
import com.cmcm.gl.engine.texture2.MemoryStats;
import com.cmcm.gl.engine.texture2.RenewableTexture;
import com.cmcm.gl.engine.texture2.UpdatableBitmapTexture;

import java.util.HashMap;
import java.util.Map;

public class GlyphAtlas extends RenewableTexture {

    /**
     * Maps each bitmap to its packed PackRect, which holds the inner pixel rectangle and its UVs.
     */
    private Map entries;

    /**
     * The tree's root covers the whole atlas starting at (0, 0).
     */
    private PackNode root;

    private int atlasWidth;

    private int atlasHeight;

    private int padding;

    /**
     * In this class the flag only widens the border by one pixel on each side.
     */
    private boolean allowRotate;

    public GlyphAtlas(int width, int height, int padding, boolean allowRotate) {
        super(FORMAT_RGB, new TextureInfo(0, true));

        this.padding = padding;
        this.allowRotate = allowRotate;

        root = new PackNode(0, 0, width, height, null, null, true);
        entries = new HashMap();

        atlasWidth = width;
        atlasHeight = height;
    }

    private void ensureTexture() {
        // A texture id of 0 means the texture has not been created yet, so creation runs once and
        // later calls reuse that id.
        if (getInfo().getTextureId() == 0) {
            int textureId = MemoryStats.createTexture(atlasWidth, atlasHeight,
                    GLES20.GL_RGBA, false, false);
            getInfo().setId(textureId);
            getInfo().setSize(atlasWidth, atlasHeight);
        }
    }

    /**
     * Descends the tree recursively. A node with both children tries the left child, then the
     * right. A used leaf, or a leaf too small in either dimension, returns null. An exact fit
     * returns the leaf itself. A larger leaf is split, and the search continues in the new left
     * child.
     */
    private PackNode insertNode(PackNode node, PackRect image) {
        PackNode newNode = null;

        if (node.free && node.left != null && node.right != null) {
            newNode = insertNode(node.left, image);

            if (newNode == null) {
                newNode = insertNode(node.right, image);
            }
        } else if (node.free) {
            if (node.rect.width == image.width
                    && node.rect.height == image.height) {
                newNode = node;
            } else if (node.rect.width < image.width
                    || node.rect.height < image.height) {
                newNode = null;
            } else {
                node.left = new PackNode();
                node.right = new PackNode();

                // The split follows the axis with more space left over. For a 1024x1024 leaf and a
                // 10x12 image, the leftover width 1014 exceeds the leftover height 1012, so the
                // left child becomes 10x1024. Recursing into it then splits that child into 10x12
                // and 10x1012, and the 10x12 part is an exact fit.
                if ((node.rect.width - image.width)
                        > (node.rect.height - image.height)) {
                    node.left.rect.left = node.rect.left;
                    node.left.rect.top = node.rect.top;
                    node.left.rect.width = image.width;
                    node.left.rect.height = node.rect.height;

                    node.right.rect.left = node.rect.left + image.width;
                    node.right.rect.top = node.rect.top;
                    node.right.rect.width = node.rect.width - image.width;
                    node.right.rect.height = node.rect.height;
                } else {
                    node.left.rect.left = node.rect.left;
                    node.left.rect.top = node.rect.top;
                    node.left.rect.width = node.rect.width;
                    node.left.rect.height = image.height;

                    node.right.rect.left = node.rect.left;
                    node.right.rect.top = node.rect.top + image.height;
                    node.right.rect.width = node.rect.width;
                    node.right.rect.height = node.rect.height - image.height;
                }

                newNode = insertNode(node.left, image);
            }
        }

        return newNode;
    }

    public PackRect get(UpdatableBitmapTexture bitmap) {
        ensureTexture();

        PackRect image;

        if (entries.containsKey(bitmap)) {
            image = (PackRect) entries.get(bitmap);
        } else {
            // With padding 1 and no rotation, border is 1 and area is 2, so a 30x20 bitmap takes a
            // 32x22 slot.
            int border = padding + (allowRotate ? 1 : 0);
            int area = border << 1;

            PackRect packedImage = new PackRect(0, 0,
                    bitmap.getWidth() + area, bitmap.getHeight() + area);
            PackNode node = insertNode(root, packedImage);
            if (node != null) {
                node.free = false;
                image = new PackRect(node.rect);
                image.width -= area;
                image.height -= area;

                // Half of area equals the border, so the image sits inside its slot with that
                // margin on every side.
                int v = area >> 1;
                image.left += v;
                image.top += v;

                // UVs are pixel positions divided by the atlas size, so left 1 in a 1024-wide
                // atlas gives 1/1024.
                image.uvTopLeft.x = (float) image.left / atlasWidth;
                image.uvTopLeft.y = (float) image.top / atlasHeight;

                image.uvTopRight.x = (float) (image.left + image.width) / atlasWidth;
                image.uvTopRight.y = (float) image.top / atlasHeight;

                image.uvBottomLeft.x = (float) image.left / atlasWidth;
                image.uvBottomLeft.y = (float) (image.top + image.height) / atlasHeight;

                image.uvBottomRight.x = (float) (image.left + image.width) / atlasWidth;
                image.uvBottomRight.y = (float) (image.top + image.height) / atlasHeight;

                entries.put(bitmap, image);

                MemoryStats.uploadBitmap(getTextureId(), bitmap.bitmap, image.left, image.top);
            } else {
                // The exception reaches the caller of get, and nothing is cached for this bitmap.
                throw new RuntimeException("Image didn't fit");
            }
        }

        return image;
    }
}
