package com.telbenex.launcher.theme.base;

/**
 * Told by the preview renderer when its theme starts and finishes loading.
 */
public interface LoadingCallback {
    void showLoading();

    void hideLoading();
}
