/*
 * Turns a theme config XML file rooted at themeConfigs into a HashMap keyed by item name. Each
 * model element is read through the ItemParser into a ThemeItem, and its name becomes currentKey;
 * plain names map straight to their item. Icon elements that follow a model named weather, menu,
 * pageindicator or shortcutbar go into a nested map for that name, while those following
 * iconbg_list go into a list. currentNamespace and currentKey live on the instance and carry from
 * element to element.
 */
package com.telbenex.launcher.theme.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * A parser of theme config xml file.
 */
public class ThemeConfigParser extends XmlConfigReader {

    private String currentNamespace;
    private String currentKey;
    private ItemParser itemParser;

    @Override
    public Object parseFile(String path) {
        return parseConfigFile(path);
    }

    public void handleElement(XmlPullParser parser, String tagName) {

        if ("model".equals(tagName)) {
            ThemeItem config;
            // The namespace of the first model's first attribute is kept and used for every later
            // lookup, icons included.
            if (currentNamespace == null) {
                currentNamespace = parser.getAttributeNamespace(0);
            }
            if (itemParser != null) {
                config = (ThemeItem) itemParser.parseItem(parser, "config_drawable",currentNamespace);
            } else {
                config = null;
            }
            // A model that yields no item leaves currentKey unchanged, so icons that follow still
            // go to the previous group.
            if (config != null) {
                currentKey = config.name;
                if (currentKey != null && !"weather".equals(currentKey) && !"menu".equals(currentKey) &&
                        !"pageindicator".equals(currentKey) &&
                        !"shortcutbar".equals(currentKey) &&
                        !"iconbg_list".equals(currentKey)) {
                    ((HashMap) result).put(currentKey, config);
                }
            }
        } else if (("weather".equals(currentKey) || "menu".equals(currentKey) ||
                "pageindicator".equals(currentKey) ||
                "shortcutbar".equals(currentKey)) &&
                "icon".equals(tagName)) {
            ThemeItem config;
            if (itemParser != null) {
                config = (ThemeItem) itemParser.parseItem(parser, "config_drawable", currentNamespace);
            } else {
                config = null;
            }
            // For example, <model config_name="menu"/> followed by <icon config_name="a"/> gives
            // result["menu"] = {"a": item}; a repeated icon name replaces the earlier item.
            HashMap groupIcons = (HashMap) ((HashMap) result).get(currentKey);
            if (groupIcons == null) {
                groupIcons = new HashMap();
                ((HashMap) result).put(currentKey, groupIcons);
            }
            groupIcons.put(config.name, config);

        } else if ("iconbg_list".equals(currentKey) && "icon".equals(tagName)) {
            ThemeItem config;
            if (itemParser != null) {
                config = (ThemeItem) itemParser.parseItem(parser, "config_drawable", currentNamespace);
            } else {
                config = null;
            }
            List iconbgs = (List) ((HashMap) result).get("iconbg_list");
            if (iconbgs == null) {
                iconbgs = new ArrayList();
                ((HashMap) result).put("iconbg_list", iconbgs);
            }
            // Unlike the group maps, this list keeps every icon in document order, duplicates
            // included.
            iconbgs.add(config);
        }
    }

    @SuppressWarnings("unchecked")
    public HashMap parseConfigFile(String path) {
        return (HashMap)super.parseFile(path);
    }

    @Override
    public boolean isRootTag(XmlPullParser parser, String tagName) {
        if (!"themeConfigs".equals(tagName)) {
            return false;
        }
        // The map is created only once the root matches, so handleElement always has one to fill.
        result = new HashMap();
        return true;
    }

    @Override
    public void onParseStart() {
    }

    /**
     * Must be set before parsing; with no item parser, model elements store nothing.
     */
    public void setItemParser(ItemParser parser) {
        itemParser = parser;
    }
}
