/*
 * Makes a ValueInterpolator model by passing a new instance, the parser and the parent to the
 * inherited read, returning it.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ThemeModel;

public class ValueInterpolator extends ThemeModel {

    public static ValueInterpolator create(XmlPullParser parser, ThemeModel parent) {
        return read(new ValueInterpolator(), parser, parent);
    }
}
