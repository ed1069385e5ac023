package com.telbenex.launcher.theme.base;

/**
 * Result of handing the theme to the launcher. Runs on the UI thread.
 */
class DownloadCallback {
    final ThemeBaseActivity activity;

    DownloadCallback(ThemeBaseActivity activity) {
        this.activity = activity;
    }

    void onSuccess() {
        cancelTimer();
        activity.launchHome();
        activity.finish();
    }

    void onFailure() {
        cancelTimer();
        activity.isLaunching = false;
        if (activity.themeDetailView != null) {
            activity.themeDetailView.resetControls();
        }
    }

    private void cancelTimer() {
        if (activity.timer != null) {
            activity.timer.cancel();
        }
    }
}
