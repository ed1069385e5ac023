/*
 * Lets a caller ask whether an ad exists and hear resets and readiness.
 */
package com.telbenex.launcher.theme.ads;

public interface AdStateCallback {
    boolean hasAd();

    void onReset();

    void onReady();
}
