/*
 * An ItemParser that hands each element to ThemeConfigUtils.parseDefaultItem with the namespace
 * only. The name hint it receives is not passed on.
 */
package com.engine.parser.theme.config;

import org.xmlpull.v1.XmlPullParser;

final class DefaultItemParser implements ItemParser {
    @Override
    public Object parseItem(XmlPullParser parser, String name, String namespace) {
        return parseEntry(parser, name, namespace);
    }

    public ConfigItem parseEntry(XmlPullParser parser, String name, String namespace) {
        return ThemeConfigUtils.parseDefaultItem(namespace, parser);
    }
}
