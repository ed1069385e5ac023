package com.telbenex.launcher.theme.base;

import android.app.Application;

import com.telbenex.base.util.StorageUtils;

/**
 * Process start for the theme base: every app start is a new session.
 */
public class ThemeBaseConfig {

    public static void init(Application application) {
        StorageUtils.generateSessionId();
    }
}
