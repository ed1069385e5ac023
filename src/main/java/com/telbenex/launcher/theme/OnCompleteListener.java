package com.telbenex.launcher.theme;

/**
 * Told when a guide view has finished, so its owner can take it off the screen.
 */
public interface OnCompleteListener {
    void onComplete(GuideView view);
}
