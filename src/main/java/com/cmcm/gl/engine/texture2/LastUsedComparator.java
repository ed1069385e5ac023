/*
 * Orders RenewableTextures by lastUsedFrame ascending, so the least recently used come first. A
 * null counts as frame 0, and frames 40 and 100 compare as -60.
 */
package com.cmcm.gl.engine.texture2;

import java.util.Comparator;

class LastUsedComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareLastUsed((RenewableTexture) lhs, (RenewableTexture) rhs);
    }

    public int compareLastUsed(RenewableTexture lhs, RenewableTexture rhs) {
        return (lhs != null ? lhs.lastUsedFrame : 0) - (rhs !=null ? rhs.lastUsedFrame : 0);
    }
}
