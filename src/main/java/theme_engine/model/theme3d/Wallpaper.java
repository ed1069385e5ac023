/*
 * Makes a Wallpaper model by passing a new instance, the parser and the parent to the inherited
 * read.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ThemeModel;

public class Wallpaper extends ThemeModel {

    public static Wallpaper create(XmlPullParser parser, ThemeModel parent) {
        return read(new Wallpaper(), parser, parent);
    }
}
