/*
 * Adapts ThemeConfigUtil.readConfigItem to ItemParser, binding one theme directory so every parsed
 * element becomes a ThemeResource under it.
 */
package com.telbenex.launcher.theme.base;

import org.xmlpull.v1.XmlPullParser;

final class ConfigItemParser implements ItemParser {
    final String themePath;

    ConfigItemParser(String path) {
        themePath = path;
    }

    public Object parseItem(XmlPullParser parser, String valueName, String namespace) {
        return ThemeConfigUtil.readConfigItem(themePath, valueName, namespace, parser);
    }
}
