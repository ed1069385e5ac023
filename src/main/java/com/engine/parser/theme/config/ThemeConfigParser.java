/*
 * Builds a HashMap of theme configs from an XML file on disk, driven by XmlConfigLoader.loadFile.
 * onRootTag accepts only themeConfigs and creates the map; onStartTag then runs for every element
 * below it. Each model element becomes a ConfigItem through the injected ItemParser, and its name
 * picks the config. Plain configs are stored directly, while group names collect their child
 * elements into nested maps, a list or a SoundConfig. currentName carries the last model's name to
 * the children that follow it, so element order in the file decides where each child lands.
 */
package com.engine.parser.theme.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class ThemeConfigParser extends XmlConfigLoader {
    /**
     * Taken from the namespace of attribute 0 of the first model tag. It is kept for the life of
     * this instance, so later getConfigs calls reuse it.
     */
    private String namespace;
    /**
     * Name of the most recent model item. It stays unchanged when a model tag yields no item, so
     * the children that follow then join the previous group.
     */
    private String currentName;
    private ItemParser itemParser;

    /**
     * Returns null when the file is missing or its root is not themeConfigs. Otherwise it returns
     * the map, filled as far as parsing got.
     */
    public HashMap getConfigs(String fileName) {
        return (HashMap)loadFile(fileName);
    }

    @Override
    public void onStart() {

    }

    /**
     * Set this before getConfigs; with no item parser, model tags store nothing.
     */
    public void setItemParser(ItemParser parser) {
        itemParser = parser;
    }

    @Override
    public void onStartTag(XmlPullParser xmlParser, String name){
        Object configItem = null;
        if ("model".equals(name)) {
            if (namespace == null) {
                namespace = xmlParser.getAttributeNamespace(0);
            }
            if (itemParser != null) {
                // config_drawable is the name hint given to the item parser for model tags. The
                // name of the resulting ConfigItem becomes the config key.
                configItem = itemParser.parseItem(xmlParser, "config_drawable", namespace);
            }

            if (configItem != null) {
                currentName = ((ConfigItem) configItem).name;
                // Group names are kept out of the top level because their children build the
                // container stored under that name. widgetskin is matched by prefix, so a name
                // such as widgetskin_clock is excluded too.
                if (currentName != null &&
                        !ThemeConfigKeys.KEY_WEATHER.equals(currentName) &&
                        !ThemeConfigKeys.KEY_MENU.equals(currentName) &&
                        !ThemeConfigKeys.KEY_PAGE_INDICATOR.equals(currentName) &&
                        !ThemeConfigKeys.KEY_ALERT_WIDGET_WEATHER.equals(currentName) &&
                        !ThemeConfigKeys.KEY_SHORTCUT_BAR.equals(currentName) &&
                        !ThemeConfigKeys.KEY_SEARCH.equals(currentName) &&
                        (currentName == null || !currentName.startsWith(ThemeConfigKeys.KEY_WIDGET_SKIN)) &&
                        !ThemeConfigKeys.KEY_ICON_BG_LIST.equals(currentName) &&
                        !ThemeConfigKeys.KEY_SOUNDS.equals(currentName) &&
                        !ThemeConfigKeys.KEY_3D_SOUNDS.equals(currentName) &&
                        !ThemeConfigKeys.KEY_3D_MODEL.equals(currentName) &&
                        !ThemeConfigKeys.KEY_LIVE_IMAGES.equals(currentName)) {
                    ((HashMap) result).put(currentName, configItem);
                }

                // A sounds or 3DSounds model gets an empty SoundConfig at once, taking the item's
                // path when it is a DrawableConfigItem. An existing entry is left as is.
                if (currentName != null && (ThemeConfigKeys.KEY_SOUNDS.equals(currentName) || ThemeConfigKeys.KEY_3D_SOUNDS.equals(currentName))
                        && ((HashMap) result).get(currentName) == null) {
                    SoundConfig soundConfig = new SoundConfig();
                    soundConfig.setName(currentName);
                    if (configItem instanceof DrawableConfigItem) {
                        soundConfig.setPath(((DrawableConfigItem) configItem).path);
                    }
                    ((HashMap) result).put(currentName, soundConfig);
                }
            }
        } else {
            // The else branch runs only for icon or skinattr tags under a display group: weather,
            // menu, pageindicator, shortcutbar, alert_widget_weather, search, widgetskin* or
            // live_images. Every other child takes the first branch. For example, an icon under
            // weather goes to the else branch, while an icon under iconbg_list goes to the first.
            if (!(ThemeConfigKeys.KEY_WEATHER.equals(currentName) ||
                    ThemeConfigKeys.KEY_MENU.equals(currentName) ||
                    ThemeConfigKeys.KEY_PAGE_INDICATOR.equals(currentName) ||
                    ThemeConfigKeys.KEY_SHORTCUT_BAR.equals(currentName) ||
                    ThemeConfigKeys.KEY_ALERT_WIDGET_WEATHER.equals(currentName) ||
                    ThemeConfigKeys.KEY_SEARCH.equals(currentName) ||
                    (currentName != null && currentName.startsWith(ThemeConfigKeys.KEY_WIDGET_SKIN)) ||
                    ThemeConfigKeys.KEY_LIVE_IMAGES.equals(currentName)) ||
                    !("icon".equals(name) || "skinattr".equals(name))) {
                // Icons under iconbg_list are appended in file order, so the list keeps document
                // order and allows repeated names.
                if (ThemeConfigKeys.KEY_ICON_BG_LIST.equals(currentName) && "icon".equals(name)) {
                    if (itemParser != null) {
                        configItem = itemParser.parseItem(xmlParser, "config_drawable", namespace);
                    }
                    List<ConfigItem> iconbgList = (List<ConfigItem>) ((HashMap) result).get(ThemeConfigKeys.KEY_ICON_BG_LIST);
                    if (iconbgList == null) {
                        iconbgList = new ArrayList<ConfigItem>();
                        ((HashMap) result).put(ThemeConfigKeys.KEY_ICON_BG_LIST, iconbgList);
                    }
                    iconbgList.add((ConfigItem) configItem);
                } else if ((ThemeConfigKeys.KEY_SOUNDS.equals(currentName) || ThemeConfigKeys.KEY_3D_SOUNDS.equals(currentName)) && "audio".equals(name)) {
                    // Audio children are parsed with the config_audio hint and become SoundEntry
                    // rows in the group's SoundConfig.
                    if (itemParser != null) {
                        configItem = itemParser.parseItem(xmlParser, "config_audio", namespace);
                    }
                    // Normally this was created when the model tag was read; otherwise it is
                    // created here with the same name and path rules.
                    SoundConfig soundConfig = (SoundConfig) ((HashMap) result).get(currentName);
                    if (soundConfig == null) {
                        soundConfig = new SoundConfig();
                        soundConfig.setName(currentName);
                        if (configItem instanceof DrawableConfigItem) {
                            soundConfig.setPath(((DrawableConfigItem) configItem).path);
                        }
                        ((HashMap) result).put(currentName, soundConfig);
                    }
                    // A DrawableConfigItem contributes its path and a ValueConfigItem its value.
                    // Any other item type adds no entry.
                    if (configItem instanceof DrawableConfigItem) {
                        SoundEntry entry = new SoundEntry(((DrawableConfigItem) configItem).name, ((DrawableConfigItem) configItem).path, ((DrawableConfigItem) configItem).getOptions());
                        soundConfig.getSoundList().add(entry);
                    } else if (configItem instanceof ValueConfigItem) {
                        SoundEntry entry = new SoundEntry(((ValueConfigItem) configItem).name, ((ValueConfigItem) configItem).value, ((ValueConfigItem) configItem).getOptions());
                        soundConfig.getSoundList().add(entry);
                    }
                } else if (ThemeConfigKeys.KEY_3D_MODEL.equals(currentName)) {
                    if (itemParser != null)
                        configItem = itemParser.parseItem(xmlParser, "config_drawable", namespace);
                    HashMap configItem3dMap = (HashMap) ((HashMap) result).get(currentName);
                    if (configItem3dMap == null) {
                        configItem3dMap = new HashMap();
                        ((HashMap) result).put(ThemeConfigKeys.KEY_3D_MODEL, configItem3dMap);
                    }
                    configItem3dMap.put(((ConfigItem) configItem).name, (ConfigItem) configItem);
                } else {
                    if (itemParser != null)
                        configItem = itemParser.parseItem(xmlParser, "config_drawable", namespace);
                    // Fallback for other groups and tags: if the value under currentName is not a
                    // map, it is replaced by a new map. For example, a child of wallpaper swaps
                    // the wallpaper ConfigItem stored by its model for a map holding the child.
                    Object configItemMap = ((HashMap) result).get(currentName);
                    if (!(configItemMap instanceof HashMap) || configItemMap == null) {
                        configItemMap = new HashMap();
                        ((HashMap) result).put(currentName, configItemMap);
                    }
                    ((HashMap) configItemMap).put(((ConfigItem) configItem).name, (ConfigItem) configItem);
                }
            } else {

                // skinattr tags get a null name hint, and icon tags get config_drawable.
                if(itemParser != null)
                    configItem = itemParser.parseItem(xmlParser, "icon".equals(name) ? "config_drawable" : null, namespace);

                HashMap configItemMap = (HashMap)((HashMap)result).get(currentName);
                if (configItemMap == null) {
                    configItemMap = new HashMap();
                    ((HashMap)result).put(currentName, configItemMap);
                }
                configItemMap.put(((ConfigItem)configItem).name, (ConfigItem)configItem);
            }
        }
    }

    @Override
    public boolean onRootTag(XmlPullParser xmlParser, String tag) {
        // Creating the map here gives each accepted file a fresh result.
        if("themeConfigs".equals(tag)) {
            result = new HashMap();
            return true;
        }
        return false;   //break to avoid loading the whole file.
    }
}
