/*
 * RootGroup tag node; create copies the tag's attributes into it and adds it under parent.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ThemeModel;

public class RootGroup extends ThemeModel {

    public static RootGroup create(XmlPullParser parser, ThemeModel parent) {
        return read(new RootGroup(), parser, parent);
    }
}
