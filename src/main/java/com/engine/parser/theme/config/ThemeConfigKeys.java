/*
 * Each constant is a config name: the name of a model element in theme XML. It is also the key
 * under which ThemeConfigParser and ThemeConfigsHandler store the parsed value. Most keys map to
 * one value, while group names map to containers built from the child elements that follow the
 * model.
 */
package com.engine.parser.theme.config;

/**
 *  Config names used in theme XML and as map keys for the parsed configs.
 */
public interface ThemeConfigKeys {
    String KEY_WALLPAPER = "wallpaper";
    String KEY_SINGLE_WALLPAPER = "single_wallpaper";
    String KEY_ICON_BG = "iconbg";
    String KEY_ICON_MASK = "iconmask";
    String KEY_ICON_HIGHLIGHT = "iconhighlight";
    String KEY_FOLDER = "folder";
    String KEY_CLEAN_BG = "clean_bg";
    String KEY_WEATHER = "weather";
    String KEY_CLEAN_SCALE = "clean_scale";
    String KEY_CHANGE_WP_ARROW = "changewp_arrow";
    String KEY_CHANGE_WP_BG = "changewp_bg";
    String KEY_CHANGE_WP_COLOR = "changewp_color";
    String KEY_FOLDER_MIDDLE = "folder_middle";
    String KEY_FOLDER_PADDING = "folder_padding";
    String KEY_FOLDER_SECOND_TOP = "folder_secondtop";
    String KEY_FOLDER_OFFSET_Y = "folder_offsety";
    String KEY_ICON_CROP_PADDING = "icon_crop_padding";
    String KEY_SINGLE_BG = "single_bg";
    String KEY_FOLDER_BG = "folder_bg";
    String KEY_OVERLAY_COLOR = "overlay_color_new";
    String KEY_TEXTURE_CHARTLET = "texture_chartlet_new";
    /**
     * Stored as a List of ConfigItem in document order, not as a map.
     */
    String KEY_ICON_BG_LIST = "iconbg_list";
    String KEY_MENU = "menu";
    String KEY_PAGE_INDICATOR = "pageindicator";
    String KEY_ALERT_WIDGET_WEATHER = "alert_widget_weather";
    String KEY_SHORTCUT_BAR = "shortcutbar";
    String KEY_SEARCH = "search";
    /**
     * Matched by prefix in ThemeConfigParser, so any name starting with widgetskin is treated as a
     * group.
     */
    String KEY_WIDGET_SKIN = "widgetskin";
    String KEY_SCREEN_EFFECT = "screen_effect";
    /**
     * ThemeConfigParser stores sounds and 3DSounds as a SoundConfig rather than a ConfigItem.
     */
    String KEY_SOUNDS = "sounds";
    String KEY_3D_SOUNDS = "3DSounds";
    String KEY_THEME_VERSION = "CMLAUNCHER_THEME_VERSION";
    String KEY_LIVE_IMAGES = "live_images";
    String KEY_3D_MODEL = "3d_model";
}
