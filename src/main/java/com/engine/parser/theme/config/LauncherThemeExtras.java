/*
 * Holds string constants only: six EXTRA_ keys, each an uppercase token, plus THEME_BASE_PACKAGE.
 * The class has no behaviour or state.
 */
package com.engine.parser.theme.config;

public class LauncherThemeExtras {
    public static final String EXTRA_ONLINE_WALLPAPER = "IS_USING_ONLINE_WALLPAPER";
    public static final String EXTRA_DONT_SHOW_LAUNCHER = "DONOT_SHOW_LAUNCHER";
    public static final String EXTRA_PACKAGE_NAME = "PACKAGE_NAME";
    public static final String EXTRA_EXIT_AFTER_APPLY = "EXIT_AFTER_APPLY_THEME";
    public static final String EXTRA_NO_ICON_GROUP = "NO_ICON_GROUP";

    /**
     * A dotted package name, unlike the EXTRA_ keys around it.
     */
    public static final String THEME_BASE_PACKAGE = "com.telbenex.launcher.theme.base";
    public static final String EXTRA_FROM_DIY_THEME = "FROM_DIY_THEME";
}
