/*
 * Stand-in for the GL UI framework (com.cmcm.gl), which is not in the tree: its text view, an Android TextView.
 */
package com.cmcm.gl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cmcm.gl.view.GLView;

public class GLTextView extends TextView implements GLView {

    public GLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
