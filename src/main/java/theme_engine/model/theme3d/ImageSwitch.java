/*
 * ImageSwitch tag node; create copies the tag's attributes into it and adds it under parent.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ThemeModel;

public class ImageSwitch extends ThemeModel {

    public static ImageSwitch create(XmlPullParser parser, ThemeModel parent) {
        return read(new ImageSwitch(), parser, parent);
    }
}
