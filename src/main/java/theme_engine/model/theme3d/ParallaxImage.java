/*
 * ParallaxImage tag node; create copies the tag's attributes into it and adds it under parent.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ThemeModel;

public class ParallaxImage extends ThemeModel {

    public static ParallaxImage create(XmlPullParser parser, ThemeModel parent) {
        return read(new ParallaxImage(), parser, parent);
    }
}
