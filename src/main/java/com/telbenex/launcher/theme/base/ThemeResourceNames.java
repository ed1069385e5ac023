/*
 * String names for theme resources, several of which match keys that ThemeConfigParser treats
 * specially.
 */
package com.telbenex.launcher.theme.base;

public interface ThemeResourceNames {
    static final String ICON_HIGHLIGHT = "iconhighlight";
    static final String FOLDER_OFFSET_Y = "folder_offsety";
    static final String ICON_BG = "iconbg";
    static final String ICON_MASK = "iconmask";
    static final String THEME_VERSION_KEY = "CMLAUNCHER_THEME_VERSION";
    static final String WALLPAPER = "wallpaper";
    /**
     * WEATHER, MENU, SHORTCUT_BAR and PAGE_INDICATOR hold the same strings under which
     * ThemeConfigParser builds nested icon maps.
     */
    static final String WEATHER = "weather";
    static final String MENU = "menu";
    static final String CLEAN_BG = "clean_bg";
    static final String CLEAN_SCALE = "clean_scale";
    static final String SHORTCUT_BAR = "shortcutbar";
    static final String PAGE_INDICATOR = "pageindicator";

    static final String FOLDER = "folder";
    static final String FOLDER_BG = "folder_bg";
    static final String FOLDER_MIDDLE = "folder_middle";
    static final String FOLDER_PADDING = "folder_padding";
    static final String FOLDER_SECOND_TOP = "folder_secondtop";

    static final String CHANGE_WP_BG = "changewp_bg";
    static final String CHANGE_WP_ARROW = "changewp_arrow";
    static final String CHANGE_WP_COLOR = "changewp_color";

    static final String SINGLE_BG = "single_bg";
    /**
     * The same string under which ThemeConfigParser collects a list of icon items rather than a
     * map.
     */
    static final String ICON_BG_LIST = "iconbg_list";

    static final String ICON_CROP_PADDING = "icon_crop_padding";
}
