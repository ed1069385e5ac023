/*
 * Stand-in for the GL UI framework (com.cmcm.gl), which is not in the tree: its logger, over android.util.Log.
 */
package com.cmcm.gl.log;

import android.util.Log;

public final class Logger {

    private static final String TAG = "GL";

    private Logger() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
