/*
 * String constants holding this package's name and three key names.
 */
package com.telbenex.launcher.theme.base;

public class ThemeConstants {

    public static final String BASE_PACKAGE = "com.telbenex.launcher.theme.base";

    public static final String ONLINE_WALLPAPER_KEY = "IS_USING_ONLINE_WALLPAPER";
    /**
     * 获取key: PACKAGE_NAME.
     *
     */
    public static final String PACKAGE_NAME_KEY = "PACKAGE_NAME";

    public static final String NO_ICON_GROUP_KEY = "NO_ICON_GROUP";
}
