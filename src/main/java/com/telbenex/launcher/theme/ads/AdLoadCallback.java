/*
 * Callback that carries only whether a load succeeded or failed.
 */
package com.telbenex.launcher.theme.ads;

public interface AdLoadCallback {
    void onSuccess();

    void onFailure();
}
