/*
 * Turns the current XML element into an item, reading the named attribute in a namespace.
 */
package com.telbenex.launcher.theme.base;

import org.xmlpull.v1.XmlPullParser;

interface ItemParser {
    Object parseItem(XmlPullParser parser, String valueName, String namespace);
}
