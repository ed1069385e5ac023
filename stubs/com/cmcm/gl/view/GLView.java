/*
 * Stand-in for the GL UI framework (com.cmcm.gl), which is not in the tree: its view type. An interface that the GL widgets (Android widgets) implement;
 * its listeners bridge to Android's.
 */
package com.cmcm.gl.view;

import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.cmcm.gl.engine.node.RenderNode;

public interface GLView {

    ViewTreeObserver getViewTreeObserver();

    void invalidate();

    default RenderNode updateViewTreeDisplayList() {
        return RenderNode.create(getClass().getSimpleName(), this);
    }

    class AttachInfo {
        public long mDrawingTime;
        public IBinder mWindowToken;
    }

    interface OnClickListener extends View.OnClickListener {
        void onClick(GLView v);

        @Override
        default void onClick(View v) {
            onClick((GLView) v);
        }
    }

    interface OnTouchListener extends View.OnTouchListener {
        boolean onTouch(GLView v, MotionEvent event);

        @Override
        default boolean onTouch(View v, MotionEvent event) {
            return onTouch((GLView) v, event);
        }
    }
}
