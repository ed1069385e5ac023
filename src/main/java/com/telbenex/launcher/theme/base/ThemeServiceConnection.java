/*
 * Binds ThemeBaseActivity to the theme service. On connection it stores the proxy in
 * activity.boundConnection and reads the APK URL into activity.apkUrl; a failure there is ignored
 * and leaves apkUrl as it was. If setLaunchPending was called first, startLaunching runs once and
 * the flag is cleared, so a later reconnect does not launch again. Disconnection only drops the
 * proxy.
 */
package com.telbenex.launcher.theme.base;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class ThemeServiceConnection implements ServiceConnection {
    final ThemeBaseActivity activity;
    private boolean launchPending;

    ThemeServiceConnection(ThemeBaseActivity activity) {
        this.activity = activity;
        launchPending = false;
    }

    public void onServiceConnected(ComponentName className, IBinder service) {
        activity.boundConnection = com.telbenex.launcher.theme.service.ThemeServiceProxy.asInterface(service);
        try {
            activity.apkUrl = activity.boundConnection.getApkUrl();
        } catch (Exception ex) {
        }
        if (launchPending) {
            activity.startLaunching();
            launchPending = false;
        }
    }

    public void onServiceDisconnected(ComponentName className) {
        activity.boundConnection = null;
    }

    public void setLaunchPending() {
        launchPending = true;
    }
}
