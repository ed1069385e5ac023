/*
 * String constants naming a DIY config file and two setting keys.
 */
package com.telbenex.launcher.theme.base;

public interface ConfigKeys {

    String DIY_CONFIG_FILE = "diy.config";
    String IS_LOCAL_DIY_KEY = "isLocalDiy";
    String IS_USING_ONLINE_WALLPAPER_KEY = "isUsingOnLineWallpaper";
}
