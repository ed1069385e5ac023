package com.telbenex.launcher.theme.base;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Stores the bound theme service proxy in the activity and copies its apk url.
 */
class ThemeServiceConnection implements ServiceConnection {
    final ThemeBaseActivity outer;
    private boolean disconnectPending;

    ThemeServiceConnection(ThemeBaseActivity outer) {
        this.outer = outer;
        disconnectPending = false;
    }

    public void onServiceConnected(ComponentName className, IBinder service) {
        outer.boundConnection = com.telbenex.launcher.theme.service.ThemeServiceProxy.asInterface(service);
        try {
            // If reading the url fails, apkUrl keeps its previous value.
            outer.apkUrl = outer.boundConnection.getApkUrl();
        } catch (Exception ex) {
        }
        // A launch requested before the connection came up runs here, once.
        if (disconnectPending) {
            outer.startLaunching();
            disconnectPending = false;
        }
    }

    public void onServiceDisconnected(ComponentName className) {
        outer.boundConnection = null;
    }

    /**
     * The next onServiceConnected will call startLaunching once.
     */
    public void setDisconnectPending() {
        disconnectPending = true;
    }
}
