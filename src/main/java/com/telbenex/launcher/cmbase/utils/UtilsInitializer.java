package com.telbenex.launcher.cmbase.utils;

/**
 * Starts the shared helpers of this package once per process.
 */
public class UtilsInitializer {

    public static void init() {
        ThreadManager.init();
    }
}
