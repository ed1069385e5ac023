/*
 * An ItemParser that passes its constructor prefix and the namespace to
 * ThemeConfigUtils.parsePrefixedItem. Unlike NamespaceItemParser, it drops the name hint.
 */
package com.engine.parser.theme.config;

import org.xmlpull.v1.XmlPullParser;

final class PrefixedItemParser implements ItemParser {
    final String prefix;
    PrefixedItemParser(String prefix) {
        this.prefix = prefix;
    }
    @Override
    public Object parseItem(XmlPullParser parser, String name, String namespace) {
        return parseEntry(parser, name, namespace);
    }

    /**
     * A typed entry point that returns a ConfigItem; parseItem widens it to Object for the
     * ItemParser interface.
     */
    public ConfigItem parseEntry(XmlPullParser parser, String name, String namespace) {
        return ThemeConfigUtils.parsePrefixedItem(prefix, namespace, parser);
    }
}
