package com.telbenex.launcher.theme.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A package added or removed may be the launcher: the button follows its new state.
 */
class PackageChangeReceiver extends BroadcastReceiver {
    final ThemeBaseActivity activity;

    PackageChangeReceiver(ThemeBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity.themeDetailView != null) {
            activity.themeDetailView.setButtonState(activity.getLauncherStatus());
        }
    }
}
