/*
 * Particle2D tag node; create copies the tag's attributes into it and adds it under parent.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ThemeModel;

public class Particle2D extends ThemeModel {

    public static Particle2D create(XmlPullParser parser, ThemeModel parent) {
        return read(new Particle2D(), parser, parent);
    }
}
