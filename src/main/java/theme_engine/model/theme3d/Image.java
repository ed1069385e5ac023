/*
 * Image tag node; create fills it from the tag's attributes and adds it under parent.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ThemeModel;

public class Image extends ThemeModel {

    public static Image create(XmlPullParser parser, ThemeModel parent) {
        return read(new Image(), parser, parent);
    }
}
