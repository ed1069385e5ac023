/*
 * Handles the guide dialog's button by passing the activity's market url and the stored flag to
 * openPlayStore, then dismissing the dialog it was built with.
 */
package com.telbenex.launcher.theme.base;

import android.view.View;

import com.telbenex.launcher.theme.base.view.ThemeAlertDialog;

/**
 * The guide dialog's button: opens the launcher's store page (install or update), then closes.
 */
class GuideDialogClickListener implements View.OnClickListener {
    final ThemeBaseActivity activity;
    /**
     * Passed to openPlayStore unchanged; it does not affect whether the dialog closes.
     */
    final boolean isInstalled;
    final ThemeAlertDialog dialog;

    GuideDialogClickListener(ThemeBaseActivity activity, boolean isInstalled, ThemeAlertDialog dialog) {
        this.activity = activity;
        this.isInstalled = isInstalled;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.openPlayStore(activity, activity.getMarketUrl(), isInstalled);
        dialog.dismiss();
    }
}
