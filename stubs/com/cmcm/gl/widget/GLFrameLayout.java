/*
 * Stand-in for the GL UI framework (com.cmcm.gl), which is not in the tree: its frame layout, an Android FrameLayout.
 */
package com.cmcm.gl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.cmcm.gl.view.GLView;

public class GLFrameLayout extends FrameLayout implements GLView {

    public GLFrameLayout(Context context) {
        super(context);
    }

    public GLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addView(GLView child) {
        addView((View) child);
    }

    public void addView(GLView child, int index) {
        addView((View) child, index);
    }
}
