package com.telbenex.launcher.theme.base.stats;

/**
 * The detail screen's name for the same event log as report.Analytics.
 */
public class Analytics {

    public static void report(boolean realtime, String... eventAndPairs) {
        com.telbenex.launcher.theme.base.report.Analytics.report(realtime, eventAndPairs);
    }
}
