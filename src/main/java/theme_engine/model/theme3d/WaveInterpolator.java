/*
 * Makes a WaveInterpolator model by passing a new instance, the parser and the parent to the
 * inherited read.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ThemeModel;

public class WaveInterpolator extends ThemeModel {

    public static WaveInterpolator create(XmlPullParser parser, ThemeModel parent) {
        return read(new WaveInterpolator(), parser, parent);
    }
}
