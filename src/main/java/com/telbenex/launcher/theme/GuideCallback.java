package com.telbenex.launcher.theme;

/**
 * Run once when the guide finishes; which one is set decides what the finish reports.
 */
public interface GuideCallback {
    void onGuideFinished();
}
