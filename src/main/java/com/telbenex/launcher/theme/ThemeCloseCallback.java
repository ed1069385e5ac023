/*
 * Guide callback that ThemeManager binds when the ad controller reports ready. When the guide
 * finishes, it reports success to the manager's listener, clears the guide-showing flag and tells
 * the controller the guide closed.
 */
package com.telbenex.launcher.theme;

import com.telbenex.launcher.theme.ads.ThemeAdController;

class ThemeCloseCallback implements GuideCallback {
    final ThemeManager manager;

    ThemeCloseCallback(ThemeManager manager) {
        this.manager = manager;
    }

    @Override
    public void onGuideFinished() {
        if (manager.listener != null) {
            manager.listener.onSuccess();
        }
        ThemeAdController.INSTANCE.setGuideShowing(false);
        ThemeAdController.INSTANCE.onGuideClosed();
    }
}
