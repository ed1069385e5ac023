package com.telbenex.launcher.theme.base;

/**
 * Something that can close every open activity of the app.
 */
public interface ActivityFinisher {
    void finishAllActivities();
}
