/*
 * Guide callback that ThemeManager binds when the ad controller resets. When the guide finishes,
 * it reports failure to the manager's listener and clears the guide-showing flag, but does not
 * call onGuideClosed.
 */
package com.telbenex.launcher.theme;

import com.telbenex.launcher.theme.ads.ThemeAdController;

class ThemeCompleteCallback implements GuideCallback {
    final ThemeManager manager;

    ThemeCompleteCallback(ThemeManager manager) {
        this.manager = manager;
    }

    @Override
    public void onGuideFinished() {
        if (manager.listener != null) {
            manager.listener.onFailure();
        }
        ThemeAdController.INSTANCE.setGuideShowing(false);
    }
}
