package com.engine.parser.theme.config;

import org.xmlpull.v1.XmlPullParser;

/**
 * Parses a single config item from the current XML element.
 */
interface ItemParser {
    /**
     * name picks the attribute set to read, such as "config_drawable" or "config_audio". Callers
     * cast a non-null result to ConfigItem.
     */
    Object parseItem(XmlPullParser parser, String name, String namespace);
}
