package com.telbenex.launcher.theme.base;

/**
 * A base class for a theme item.
 */
public class ThemeItem {
    public String name;
    public int resourceId;
    public int flags;

    public ThemeItem() {
    }

    /**
     * pkgName is stored as name and flag as flags. resourceId stays 0.
     */
    public ThemeItem(String pkgName, int flag) {
        this.name = pkgName;
        this.flags = flag;
    }
}
