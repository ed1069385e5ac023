/*
 * ResourceConfigLoader.loadConfig drives this class: onRootTag accepts themeConfigs and creates
 * the map, then onAttributes sees each element's TypedArray in document order. A model element
 * names a config through currentName. For known single-value names it stores a resource id, float,
 * boolean or int straight away. Child icon elements then fill the weather map or the iconbg_list
 * list named by the last model. Other model names are remembered but store nothing, and their
 * children are dropped.
 */
package com.engine.parser.theme.config;

import android.content.res.TypedArray;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fills a HashMap keyed by ThemeConfigKeys names from a compiled theme XML resource. Each
 * element's attributes are read through the styleable indexes looked up in styleables.
 */
final class ThemeConfigsHandler extends ResourceConfigLoader {
    /**
     * The table handed to ThemeConfigUtils.getStyleableIndex and parseConfigItem to turn styleable
     * names such as ThemeConfigs_config_drawable into TypedArray indexes.
     */
    final HashMap styleables;
    /**
     * Name from the last model element, used to route the child icon tags that follow. Only the
     * next model element replaces it, and it becomes null if that model has no config_name.
     */
    String currentName;

    ThemeConfigsHandler(HashMap styleables){
        this.styleables = styleables;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onAttributes(TypedArray ta, String name) {
        if ("model".equals(name)) {
            currentName = ta.getString(ThemeConfigUtils.getStyleableIndex(styleables,"ThemeConfigs_config_name"));
            if (ThemeConfigKeys.KEY_WALLPAPER.equals(currentName)) {
                // Drawable configs default to -1 and are stored as an Integer only for a positive
                // resource id. A missing reference leaves the key absent; the same rule holds for
                // each drawable branch below.
                int res = ta.getResourceId(ThemeConfigUtils.getStyleableIndex(styleables,"ThemeConfigs_config_drawable"),-1);
                if (res > 0) {
                    ((HashMap)result).put(ThemeConfigKeys.KEY_WALLPAPER, res);
                }
            } else if (ThemeConfigKeys.KEY_ICON_BG.equals(currentName)) {
                int res = ta.getResourceId(ThemeConfigUtils.getStyleableIndex(styleables,"ThemeConfigs_config_drawable"),-1);
                if (res > 0) {
                    ((HashMap)result).put(ThemeConfigKeys.KEY_ICON_BG, res);
                }
            } else if(ThemeConfigKeys.KEY_ICON_MASK.equals(currentName)) {
                int res = ta.getResourceId(ThemeConfigUtils.getStyleableIndex(styleables,"ThemeConfigs_config_drawable"),-1);
                if (res > 0) {
                    ((HashMap)result).put(ThemeConfigKeys.KEY_ICON_MASK, res);
                }
            } else if (ThemeConfigKeys.KEY_ICON_HIGHLIGHT.equals(currentName)) {
                int res = ta.getResourceId(ThemeConfigUtils.getStyleableIndex(styleables,"ThemeConfigs_config_drawable"),-1);
                if (res > 0) {
                    ((HashMap)result).put(ThemeConfigKeys.KEY_ICON_HIGHLIGHT, res);
                }
            } else if (ThemeConfigKeys.KEY_FOLDER.equals(currentName)) {
                int res = ta.getResourceId(ThemeConfigUtils.getStyleableIndex(styleables,"ThemeConfigs_config_drawable"),-1);
                if (res > 0) {
                    ((HashMap)result).put(ThemeConfigKeys.KEY_FOLDER, res);
                }
            } else if (ThemeConfigKeys.KEY_CLEAN_BG.equals(currentName)) {
                int res = ta.getResourceId(ThemeConfigUtils.getStyleableIndex(styleables,"ThemeConfigs_config_drawable"),-1);
                if (res > 0) {
                    ((HashMap)result).put(ThemeConfigKeys.KEY_CLEAN_BG, res);
                }
            } else if (ThemeConfigKeys.KEY_CLEAN_SCALE.equals(currentName)) {
                // Unlike the folder floats, clean_scale falls back to 1. A missing or unparseable
                // value stores 1.0 and "0.8" stores 0.8. "0" or "-2" stores nothing, because only
                // positive scales pass.
                String scale = ta.getString(ThemeConfigUtils.getStyleableIndex(styleables,"ThemeConfigs_config_value"));
                float res = 1;
                try {
                    res = Float.valueOf(scale);
                } catch (NumberFormatException | NullPointerException exception){}
                if (res > 0) {
                    ((HashMap)result).put(ThemeConfigKeys.KEY_CLEAN_SCALE, res);
                }
            } else if (ThemeConfigKeys.KEY_CHANGE_WP_ARROW.equals(currentName)) {
                int res = ta.getResourceId(ThemeConfigUtils.getStyleableIndex(styleables,"ThemeConfigs_config_drawable"),-1);
                if (res > 0) {
                    ((HashMap)result).put(ThemeConfigKeys.KEY_CHANGE_WP_ARROW, res);
                }
            } else if (ThemeConfigKeys.KEY_CHANGE_WP_BG.equals(currentName)) {
                int res = ta.getResourceId(ThemeConfigUtils.getStyleableIndex(styleables,"ThemeConfigs_config_drawable"),-1);
                if (res > 0) {
                    ((HashMap)result).put(ThemeConfigKeys.KEY_CHANGE_WP_BG, res);
                }
            } else if (ThemeConfigKeys.KEY_CHANGE_WP_COLOR.equals(currentName)) {
                int res = ta.getResourceId(ThemeConfigUtils.getStyleableIndex(styleables,"ThemeConfigs_config_drawable"),-1);
                if (res > 0) {
                    ((HashMap)result).put(ThemeConfigKeys.KEY_CHANGE_WP_COLOR, res);
                }
            } else if (ThemeConfigKeys.KEY_FOLDER_MIDDLE.equals(currentName)) {
                // Folder metrics are stored only when the value parses as a float, since
                // Float.valueOf throws on null or malformed text. Zero and negative values are
                // kept.
                try {
                    String width = ta.getString(ThemeConfigUtils.getStyleableIndex(styleables,"ThemeConfigs_config_value"));
                    ((HashMap)result).put(ThemeConfigKeys.KEY_FOLDER_MIDDLE, Float.valueOf(width));
                } catch (NumberFormatException | NullPointerException exception){}
            } else if (ThemeConfigKeys.KEY_FOLDER_PADDING.equals(currentName)) {
                try {
                    String padding = ta.getString(ThemeConfigUtils.getStyleableIndex(styleables,"ThemeConfigs_config_value"));
                    ((HashMap)result).put(ThemeConfigKeys.KEY_FOLDER_PADDING, Float.valueOf(padding));
                } catch (NumberFormatException | NullPointerException exception){}
            } else if (ThemeConfigKeys.KEY_FOLDER_SECOND_TOP.equals(currentName)) {
                try {
                    String top = ta.getString(ThemeConfigUtils.getStyleableIndex(styleables,"ThemeConfigs_config_value"));
                    ((HashMap)result).put(ThemeConfigKeys.KEY_FOLDER_SECOND_TOP, Float.valueOf(top));
                } catch (NumberFormatException | NullPointerException exception){}
            } else if (ThemeConfigKeys.KEY_FOLDER_OFFSET_Y.equals(currentName)) {
                try {
                    String offsetY = ta.getString(ThemeConfigUtils.getStyleableIndex(styleables,"ThemeConfigs_config_value"));
                    ((HashMap)result).put(ThemeConfigKeys.KEY_FOLDER_OFFSET_Y, Float.valueOf(offsetY));
                } catch (NumberFormatException | NullPointerException exception){}
            } else if (ThemeConfigKeys.KEY_ICON_CROP_PADDING.equals(currentName)) {
                // Boolean.valueOf yields true only for "true" in any letter case, so a missing or
                // other value stores false. The key is always written once this model appears.
                String padding = ta.getString(ThemeConfigUtils.getStyleableIndex(styleables,"ThemeConfigs_config_value"));
                ((HashMap)result).put(ThemeConfigKeys.KEY_ICON_CROP_PADDING, Boolean.valueOf(padding));
            } else if (ThemeConfigKeys.KEY_SINGLE_BG.equals(currentName)) {
                String shouldSingle = ta.getString(ThemeConfigUtils.getStyleableIndex(styleables,"ThemeConfigs_config_value"));
                ((HashMap)result).put(ThemeConfigKeys.KEY_SINGLE_BG, Boolean.valueOf(shouldSingle));
            } else if (ThemeConfigKeys.KEY_FOLDER_BG.equals(currentName)) {
                int res = ta.getResourceId(ThemeConfigUtils.getStyleableIndex(styleables,"ThemeConfigs_config_drawable"),-1);
                if (res > 0) {
                    ((HashMap)result).put(ThemeConfigKeys.KEY_FOLDER_BG, res);
                }
            } else if (ThemeConfigKeys.KEY_OVERLAY_COLOR.equals(currentName)) {
                // Empty or missing colors are skipped; otherwise Integer.parseInt reads the string
                // as a signed decimal number.
                String color = ta.getString(ThemeConfigUtils.getStyleableIndex(styleables,"ThemeConfigs_config_value"));
                if (!TextUtils.isEmpty(color)) {
                    ((HashMap)result).put(ThemeConfigKeys.KEY_OVERLAY_COLOR, Integer.parseInt(color));
                }
            } else if (ThemeConfigKeys.KEY_TEXTURE_CHARTLET.equals(currentName)) {
                int res = ta.getResourceId(ThemeConfigUtils.getStyleableIndex(styleables,"ThemeConfigs_config_drawable"),-1);
                if (res > 0) {
                    ((HashMap)result).put(ThemeConfigKeys.KEY_TEXTURE_CHARTLET, res);
                }
            }
        } else {
            // Every non-model element is read as a ConfigItem through the styleable table, whether
            // or not the routing below keeps it.
            ConfigItem configItem = ThemeConfigUtils.parseConfigItem(styleables, ta);

            // Only icon tags under weather or iconbg_list are kept. Weather icons land in a map
            // keyed by item name, so a repeated name keeps the last one.
            if(ThemeConfigKeys.KEY_WEATHER.equals(currentName) && "icon".equals(name)) {
                if (configItem != null) {
                    HashMap weatherIcons = (HashMap)((HashMap)result).get(ThemeConfigKeys.KEY_WEATHER);
                    if(weatherIcons == null) {
                        weatherIcons = new HashMap();
                        ((HashMap)result).put(ThemeConfigKeys.KEY_WEATHER, weatherIcons);
                    }
                    weatherIcons.put(configItem.name, configItem);
                }
            } else if(ThemeConfigKeys.KEY_ICON_BG_LIST.equals(currentName) && "icon".equals(name)) {
                // iconbg_list keeps its icons as a list in document order, created on first use.
                List<ConfigItem> iconbgList = (List<ConfigItem>)((HashMap)result).get(ThemeConfigKeys.KEY_ICON_BG_LIST);
                if(iconbgList == null) {
                    iconbgList = new ArrayList<ConfigItem>();
                    ((HashMap)result).put(ThemeConfigKeys.KEY_ICON_BG_LIST, iconbgList);
                }
                iconbgList.add(configItem);
            }
        }
    }

    @Override
    public boolean onRootTag(String tag) {
        // Any other root makes loadConfig return null without reading further.
        if("themeConfigs".equals(tag)) {
            result = new HashMap();
            return true;
        }
        return false;
    }
}
