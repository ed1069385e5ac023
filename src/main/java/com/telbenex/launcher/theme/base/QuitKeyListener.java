/*
 * Consumes every back key on the quit dialog, while other keys return false and are handled as
 * usual. On release it reports the back click with the launcher's install state and a
 * detail-screen event, then closes the dialog, goes home and finishes the activity.
 */
package com.telbenex.launcher.theme.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.telbenex.launcher.theme.base.report.Analytics;

/**
 * Back on the quit dialog is the second back: it leaves for home.
 */
class QuitKeyListener implements DialogInterface.OnKeyListener {
    final ThemeBaseActivity activity;
    final boolean showDownload;

    QuitKeyListener(ThemeBaseActivity activity, boolean showDownload) {
        this.activity = activity;
        this.showDownload = showDownload;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // The key-down also returns true, so one press acts only once.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            activity.logBackClick(activity.isLauncherInstalled() ? "1" : "2", "2");
            Analytics.logEvent(false, "beautify_theme_detail", "click", showDownload ? "26" : "31",
                    "inlet", "2", "context", "1");
            dialog.dismiss();
            activity.launchHome();
            activity.finish();
        }
        return true;
    }
}
