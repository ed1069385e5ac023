/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: its log helper, over android.util.Log.
 */
package com.cmcm.gl.engine.util;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
