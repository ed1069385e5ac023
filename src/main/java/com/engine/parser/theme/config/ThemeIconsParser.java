/*
 * File-based counterpart of ThemeIconsHandler, run by XmlConfigLoader.loadFile; result is a
 * SparseArray from icon type to a HashMap of item name to ConfigItem. Each icons tag sets
 * iconType. The icon tags that follow are parsed by the injected ItemParser and filed under that
 * type. Without an item parser, nothing is stored.
 */
package com.engine.parser.theme.config;

import android.util.SparseArray;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class ThemeIconsParser extends XmlConfigLoader {
    private String namespace;
    private int iconType = -1;
    private ItemParser itemParser;

    @Override
    public void onStart() {

    }

    public void setItemParser(ItemParser parser) {
        itemParser = parser;
    }

    @Override
    public void onStartTag(XmlPullParser xmlParser, String name){
        if ("icons".equals(name)) {
            // The namespace comes from attribute 0 of the first icons tag and is kept for later
            // files read by this instance.
            if (namespace == null) {
                namespace = xmlParser.getAttributeNamespace(0);
            }
            // The type is read from attribute 0 as a decimal integer; for example, "3" files the
            // following icons under key 3. A non-numeric value throws NumberFormatException, which
            // loadFile catches, ending the parse with the icons gathered so far.
            iconType = Integer.parseInt(xmlParser.getAttributeValue(0));
        } else if ("icon".equals(name) && iconType != -1) {
            Object configItem = null;
            if(itemParser != null)
                configItem = itemParser.parseItem(xmlParser, "config_drawable", namespace);

            if (configItem != null) {
                ((ConfigItem)configItem).iconType = iconType;
                HashMap icons = (HashMap)((SparseArray)result).get(((ConfigItem)configItem).iconType);
                if(icons == null) {
                    icons = new HashMap();
                    ((SparseArray)result).put(((ConfigItem)configItem).iconType, icons);
                }
                icons.put(((ConfigItem)configItem).name, (ConfigItem)configItem);
            }
        }
    }

    @Override
    public boolean onRootTag(XmlPullParser xmlParser, String tag) {
        if("themeIcons".equals(tag)) {
            result = new SparseArray();
            return true;
        }
        return false;   //break to avoid loading the whole file.
    }

}
