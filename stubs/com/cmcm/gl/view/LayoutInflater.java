/*
 * Stand-in for the GL UI framework (com.cmcm.gl), which is not in the tree: its layout inflater. It inflates real layouts through Android's
 * LayoutInflater; custom classes are named in full, short tags are android.widget/webkit/app views.
 */
package com.cmcm.gl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LayoutInflater extends android.view.LayoutInflater {

    private static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app."};

    protected LayoutInflater(Context context) {
        super(context);
    }

    protected LayoutInflater(android.view.LayoutInflater original, Context newContext) {
        super(original, newContext);
    }

    public static LayoutInflater from(Context context) {
        return new LayoutInflater(context);
    }

    @Override
    public android.view.LayoutInflater cloneInContext(Context newContext) {
        return new LayoutInflater(this, newContext);
    }

    @Override
    protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
        for (String prefix : PREFIXES) {
            try {
                View view = createView(name, prefix, attrs);
                if (view != null) {
                    return view;
                }
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        return super.onCreateView(name, attrs);
    }
}
