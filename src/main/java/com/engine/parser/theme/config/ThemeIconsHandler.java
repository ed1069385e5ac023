/*
 * Collects icon items from a compiled themeIcons resource into a SparseArray keyed by icon type.
 * Each slot is a HashMap from item name to ConfigItem. An icons element sets the current type, and
 * the icon elements after it are filed under that type. Only order decides this, not nesting.
 */
package com.engine.parser.theme.config;

import android.content.res.TypedArray;
import android.util.SparseArray;

import java.util.HashMap;

final class ThemeIconsHandler extends ResourceConfigLoader {
    final HashMap styleables;
    private int currentIconType = -1;

    ThemeIconsHandler(HashMap styleables) {
        this.styleables = styleables;
    }
    @Override
    public void onStart() {

    }

    @Override
    public void onAttributes(TypedArray ta, String name) {
        if("icons".equals(name)) {
            // A missing Icons_icon_type reads as -1, so the icon tags that follow are skipped
            // until an icons tag with a type appears.
            currentIconType = ta.getInt(ThemeConfigUtils.getStyleableIndex(styleables,"Icons_icon_type"), -1);
        } else if("icon".equals(name) && currentIconType != -1) {
            ConfigItem configItem = ThemeConfigUtils.parseIconItem(styleables, ta);
            if (configItem != null) {
                configItem.iconType = currentIconType;
                // The per-type map is created on first use. A repeated name within one type
                // replaces the earlier item.
                HashMap icons = (HashMap)((SparseArray)result).get(configItem.iconType);
                if(icons == null) {
                    icons = new HashMap();
                    ((SparseArray)result).put(configItem.iconType, icons);
                }
                icons.put(configItem.name, configItem);
            }
        }
    }

    @Override
    public boolean onRootTag(String tag) {
        if("themeIcons".equals(tag)) {
            result = new SparseArray();
            return true;
        }
        return false;
    }

}
