/*
 * Makes a TimingAnimation model by passing a new instance, the parser and the parent to the
 * inherited read.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ThemeModel;

public class TimingAnimation extends ThemeModel {

    public static TimingAnimation create(XmlPullParser parser, ThemeModel parent) {
        return read(new TimingAnimation(), parser, parent);
    }
}
