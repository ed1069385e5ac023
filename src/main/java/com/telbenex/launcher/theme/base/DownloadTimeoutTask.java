package com.telbenex.launcher.theme.base;

import java.util.TimerTask;

/**
 * Gives up on a launch the launcher has not answered: the button comes back.
 */
class DownloadTimeoutTask extends TimerTask {
    final ThemeBaseActivity activity;

    DownloadTimeoutTask(ThemeBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                activity.isLaunching = false;
                if (activity.themeDetailView != null) {
                    activity.themeDetailView.resetControls();
                }
            }
        });
    }
}
