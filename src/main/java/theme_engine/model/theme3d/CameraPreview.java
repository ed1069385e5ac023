/*
 * CameraPreview tag node; create fills it from the tag's attributes and links it under parent.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ThemeModel;

public class CameraPreview extends ThemeModel {

    public static CameraPreview create(XmlPullParser parser, ThemeModel parent) {
        return read(new CameraPreview(), parser, parent);
    }
}
