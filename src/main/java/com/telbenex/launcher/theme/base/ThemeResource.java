/*
 * Theme item that keeps a theme directory and a folder name. getThemePath joins them, so basePath
 * "/a" and folder "icons" give "/a/theme/icons", and it returns null when no folder name was
 * parsed.
 */
package com.telbenex.launcher.theme.base;

public class ThemeResource extends ThemeItem {
    public String basePath;
    public String folderName;

    public ThemeResource(String basePath, String resourceName, String folderName) {
        this.basePath = basePath;
        name = resourceName;
        this.folderName = folderName;
    }

    public String getThemePath() {
        String themePath = null;
        if (this.folderName != null) {
            themePath = this.basePath + "/theme/" + this.folderName;
        }
        return themePath;
    }
}
