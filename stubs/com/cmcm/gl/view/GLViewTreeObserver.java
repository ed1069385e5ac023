/*
 * Stand-in for the GL UI framework (com.cmcm.gl), which is not in the tree: its view tree observer. Only the listener type is used; the GL widgets
 * hand out Android's ViewTreeObserver.
 */
package com.cmcm.gl.view;

import android.view.ViewTreeObserver;

public final class GLViewTreeObserver {

    private GLViewTreeObserver() {
    }

    public interface OnGlobalLayoutListener extends ViewTreeObserver.OnGlobalLayoutListener {
    }
}
