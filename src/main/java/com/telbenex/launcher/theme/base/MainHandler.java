package com.telbenex.launcher.theme.base;

import android.os.Handler;
import android.os.Looper;

/**
 * The detail screen's handler on the main thread.
 */
class MainHandler extends Handler {

    MainHandler(ThemeBaseActivity owner) {
        super(Looper.getMainLooper());
    }
}
