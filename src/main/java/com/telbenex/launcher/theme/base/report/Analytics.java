package com.telbenex.launcher.theme.base.report;

import android.util.Log;

/**
 * Usage events: a name followed by key/value pairs, written to the log under the tag "Analytics".
 * The flag marks events to be sent at once rather than batched.
 */
public class Analytics {

    private static final String TAG = "Analytics";

    public static void logEvent(boolean realtime, String... eventAndPairs) {
        StringBuilder sb = new StringBuilder(eventAndPairs[0]);
        for (int i = 1; i + 1 < eventAndPairs.length; i += 2) {
            sb.append(' ').append(eventAndPairs[i]).append('=').append(eventAndPairs[i + 1]);
        }
        if (realtime) {
            sb.append(" (realtime)");
        }
        Log.i(TAG, sb.toString());
    }
}
