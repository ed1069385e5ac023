/*
 * Three string constants, implicitly public static final as interface fields.
 */
package com.engine.parser.theme.config;

public interface  DiyConfigConstants{
    String KEY_USING_ONLINE_WALLPAPER = "isUsingOnLineWallpaper";
    String IS_LOCAL_DIY = "isLocalDiy";
    String DIY_CONFIG_FILE = "diy.config";
}
