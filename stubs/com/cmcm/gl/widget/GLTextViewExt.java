/*
 * Stand-in for the GL UI framework (com.cmcm.gl), which is not in the tree: its text view with shadow (TextView has getShadowColor/Radius).
 */
package com.cmcm.gl.widget;

import android.content.Context;
import android.util.AttributeSet;

public class GLTextViewExt extends GLTextView {

    public GLTextViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
