/*
 * Touch listener that reports every touch on ThemeDetail as handled, so those touches are not
 * passed on to its parent.
 */
package com.telbenex.launcher.theme.base.view;

import android.view.MotionEvent;

import com.cmcm.gl.view.GLView;

class TouchConsumer implements GLView.OnTouchListener {
    final ThemeDetail owner;

    TouchConsumer(final ThemeDetail owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(final GLView view, final MotionEvent event) {
        return true;
    }

}
