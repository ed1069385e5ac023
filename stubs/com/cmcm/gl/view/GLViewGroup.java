/*
 * Stand-in for the GL UI framework (com.cmcm.gl), which is not in the tree: its view group, an Android ViewGroup.
 */
package com.cmcm.gl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public abstract class GLViewGroup extends ViewGroup implements GLView {

    public GLViewGroup(Context context) {
        super(context);
    }

    public GLViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void removeView(GLView view) {
        removeView((View) view);
    }
}
