package com.telbenex.launcher.cmbase.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the UI thread, which callers name as thread 0, the only one they use.
 */
public class ThreadManager {

    private static Handler sUiHandler;

    /**
     * Called from UtilsInitializer; later calls keep the handler.
     */
    public static synchronized void init() {
        if (sUiHandler == null) {
            sUiHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static void postDelayed(int thread, Runnable task, long delayMillis) {
        init();
        sUiHandler.postDelayed(task, delayMillis);
    }
}
