package com.telbenex.launcher.theme.base.view;

/**
 * The user's answer in the EU privacy dialog.
 */
public interface ProtocolCallback {
    void onProtocolAgreed();

    void onProtocolDeclined();
}
