package com.telbenex.launcher.theme;

/**
 * Told when the user taps the guide away before it finished by itself.
 */
public interface OnAgreeListener {
    /**
     * @param needUpdate true while the ad state was still unknown, so the screen under the guide
     *                   may change again
     */
    void onAgree(boolean needUpdate);
}
