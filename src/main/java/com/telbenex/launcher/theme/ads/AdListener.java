/*
 * FbInterstitialLoader and MultiAdLoader raise these; TimeoutAdListener and FallbackAdListener
 * implement them.
 */
package com.telbenex.launcher.theme.ads;

/**
 * 广告状态的监听器
 */
public interface AdListener {
    void onSuccess();

    void onFailure();

    void onFallback();

    void onShow();

    void onClose();
}
