/*
 * Parses a nine-patch chunk from bytes in the platform's native order. A zero first byte yields
 * null. Otherwise three single-byte counts size the xDivs, yDivs and colors arrays, and the
 * padding and those three int arrays follow, read in sequence. The buffer's position advances with
 * each read, so the order of reads fixes the layout, and a chunk that is too short throws
 * BufferUnderflowException.
 */
package com.cmcm.gl.engine.render.command.ninepatch;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NinePatch {
    public static final int FLAG_NONE = 0x0;

    public static final int FLAG_SET = 0x1;
    public int[] xDivs;
    public int[] yDivs;
    public int[] colors;

    public Rect padding;

    public NinePatch() {
        this.padding = new Rect();
    }

    public static NinePatch decode(byte[] chunk) {
        NinePatch ninePatch;
        ByteBuffer data = ByteBuffer.wrap(chunk).order(
                ByteOrder.nativeOrder());

        if (data.get() == 0) {
            ninePatch = null;
        } else {
            ninePatch = new NinePatch();
            ninePatch.xDivs = new int[data.get()];
            ninePatch.yDivs = new int[data.get()];
            ninePatch.colors = new int[data.get()];

            // Only the two division counts are checked; the color count is not.
            validateDivision(ninePatch.xDivs.length);
            validateDivision(ninePatch.yDivs.length);

            // skip 8 bytes
            data.getInt();
            data.getInt();

            // The padding is read in the order left, right, top, bottom.
            ninePatch.padding.left = data.getInt();
            ninePatch.padding.right = data.getInt();
            ninePatch.padding.top = data.getInt();
            ninePatch.padding.bottom = data.getInt();

            // skip 4 bytes
            data.getInt();

            readInts(ninePatch.xDivs, data);
            readInts(ninePatch.yDivs, data);
            readInts(ninePatch.colors, data);
        }

        return ninePatch;
    }

    private static void validateDivision(int count) {
        // For example, a count of 4 passes, while 0 or 3 throws.
        if (count == 0 || (count & 0x1) != 0) {
            throw new RuntimeException("invalid nine-patch: " + count);
        }
    }

    private static void readInts(int[] array, ByteBuffer data) {
        for (int i = 0, length = array.length; i < length; i++) {
            array[i] = data.getInt();
        }
    }

}
