package com.telbenex.launcher.cmbase.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Posts work to the UI thread (THREAD_UI) or to one background thread (THREAD_WORKER).
 */
public class ThreadManager {

    public static final int THREAD_UI = 0;
    public static final int THREAD_WORKER = 1;

    private static Handler sUiHandler;
    private static Handler sWorkerHandler;

    /**
     * Called from UtilsInitializer; later calls keep the running thread.
     */
    public static synchronized void init() {
        if (sUiHandler == null) {
            sUiHandler = new Handler(Looper.getMainLooper());
        }
        if (sWorkerHandler == null) {
            HandlerThread worker = new HandlerThread("ThreadManager-worker");
            worker.start();
            sWorkerHandler = new Handler(worker.getLooper());
        }
    }

    public static void postDelayed(int thread, Runnable task, long delayMillis) {
        init();
        (thread == THREAD_UI ? sUiHandler : sWorkerHandler).postDelayed(task, delayMillis);
    }
}
