/*
 * Notified by ThemePreviewView whenever one of its preview pages is clicked.
 */
package com.telbenex.launcher.theme.base;

public interface PreviewCallback {
    public void onPreviewClicked();
}
