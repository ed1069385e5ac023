/*
 * Stand-in for the GL UI framework (com.cmcm.gl), which is not in the tree: its image view, an Android ImageView.
 */
package com.cmcm.gl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cmcm.gl.view.GLView;

public class GLImageView extends ImageView implements GLView {

    public GLImageView(Context context) {
        super(context);
    }

    public GLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
