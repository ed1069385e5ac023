/*
 * Helpers that locate and read a theme's launcher config. parseThemeConfig builds a
 * ThemeConfigParser wired to a ConfigItemParser for the same base path and parses
 * basePath/theme/launcher_theme_config.xml. That parser calls back into readConfigItem for each
 * element, and XmlConfigReader uses readStartTagName to find the root.
 */
package com.telbenex.launcher.theme.base;

import android.util.SparseArray;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ThemeConfigUtil {
    public static final String TAG = "ThemeConfigUtil";
    private static final String ROOT_TAG = "themeConfigs";
    private static final String MODEL_TAG = "model";
    private static final String ICON_TAG = "icon";
    private static final String AUDIO_TYPE = "audio";
    private static final String CONFIG_DRAWABLE_NAME = "config_drawable";
    private static final String CONFIG_AUDIO_NAME = "config_audio";

    /**
     * The item name comes from config_name and the folder name from valueName, falling back to
     * config_value when that attribute is absent. For example, with no config_drawable but
     * config_value="icons", the folder is "icons".
     */
    static ThemeResource readConfigItem(String basePath, String valueName, String namespace, XmlPullParser parser) {
        String key = parser.getAttributeValue(namespace, "config_name");
        String value = parser.getAttributeValue(namespace, valueName);
        if (value == null) {
            value = parser.getAttributeValue(namespace, "config_value");
            return new ThemeResource(basePath, key, value);
        } else {
            return new ThemeResource(basePath, key, value);
        }
    }

    /**
     * Skips text and other events to the first start tag; reaching the document end first throws.
     */
    static final String readStartTagName(XmlPullParser parser) throws IOException, XmlPullParserException {
        int type;
        while ((type = parser.next()) != XmlPullParser.START_TAG &&
                type != XmlPullParser.END_DOCUMENT) {
            // Empty loop
        }
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        return parser.getName();
    }

    /**
     * Returns null unless the file is an existing directory. Otherwise the array holds the parsed
     * map under key 2 only when it has entries, so a missing or empty config gives an empty array.
     */
    public static SparseArray loadThemeConfigs(File themefile) {
        if (themefile != null && themefile.exists() && themefile.isDirectory()) {
            SparseArray configs = new SparseArray();

            HashMap drawables = parseThemeConfig(themefile.getAbsolutePath());
            if (drawables != null && drawables.size() > 0) {
                configs.put(2, drawables);
            }
            return configs;
        } else {
            return null;
        }
    }

    /**
     * @param basePath theme path.
     *
     */
    public static HashMap parseThemeConfig(String basePath) {
        String path = basePath + "/theme/launcher_theme_config.xml";
        ThemeConfigParser parser = new ThemeConfigParser();
        parser.setItemParser(new ConfigItemParser(basePath));
        return parser.parseConfigFile(path);
    }
}
