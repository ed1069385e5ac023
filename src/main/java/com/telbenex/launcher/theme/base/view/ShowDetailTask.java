/*
 * Runnable that ThemeDetail posts 500 ms after attach to show its detail dialog marked as not
 * opened by the user, unlike the revoke-icon tap, which calls show directly.
 */
package com.telbenex.launcher.theme.base.view;

import android.widget.FrameLayout;

import com.cmcm.gl.engine.GLEngine;

class ShowDetailTask implements Runnable {
    final ThemeDetail owner;

    ShowDetailTask(ThemeDetail owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GLEngine glengine = GLEngine.getInstance();
        FrameLayout root = (FrameLayout) glengine.getRootLayout();
        owner.detailDialog.setOpenedByUser(false);
        owner.detailDialog.show();
    }
}
