/*
 * Seven action name constants, each value the lowercase snake_case form of its constant name.
 */
package com.telbenex.launcher.theme.base;

public interface ThemeActionNames {
    static final String SET_WALLPAPER = "set_wallpaper";
    static final String ADD_WIDGET = "add_widget";
    static final String NEW_FOLDER = "new_folder";
    static final String SYS_SETTING = "sys_setting";
    static final String DESKTOP_SETTING = "desktop_setting";
    static final String FEEDBACK = "feedback";
    static final String SCORE = "score";

}
