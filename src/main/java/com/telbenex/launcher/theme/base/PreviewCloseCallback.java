package com.telbenex.launcher.theme.base;

/**
 * A tap on the full-screen preview closes it.
 */
class PreviewCloseCallback implements PreviewCallback {
    final ThemeBaseActivity activity;

    PreviewCloseCallback(ThemeBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreviewClicked() {
        activity.removePreviewView();
    }
}
