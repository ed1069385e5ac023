/*
 * An ItemParser that passes three things to ThemeConfigUtils.parseNamespaceItem: the prefix fixed
 * at construction, the name hint and the namespace.
 */
package com.engine.parser.theme.config;

import org.xmlpull.v1.XmlPullParser;

final class NamespaceItemParser implements ItemParser {
    final String prefix;
    NamespaceItemParser(String prefix) {
        this.prefix = prefix;
    }
    @Override
    public Object parseItem(XmlPullParser parser, String name, String namespace) {
        return ThemeConfigUtils.parseNamespaceItem(prefix, name, namespace, parser);
    }
}
