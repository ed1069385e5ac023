package com.telbenex.launcher.theme.base;

import android.os.Handler;
import android.os.Looper;

/**
 * The detail screen's handler on the main thread.
 */
class MainHandler extends Handler {
    final ThemeBaseActivity owner;

    MainHandler(ThemeBaseActivity owner) {
        super(Looper.getMainLooper());
        this.owner = owner;
    }
}
