/*
 * ParticleEmitter tag node; create copies the tag's attributes into it and adds it under parent.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ThemeModel;

public class ParticleEmitter extends ThemeModel {

    public static ParticleEmitter create(XmlPullParser parser, ThemeModel parent) {
        return read(new ParticleEmitter(), parser, parent);
    }
}
