/*
 * Loads an effect scene node through EffectLoader, from a resource id with the GL engine's context
 * or from a theme path, and installs it as this widget's scene node.
 */
package com.engine.parser.effects;

import com.cmcm.gl.engine.GLEngine;
import com.engine.parser.builder.ThemeEngine;
import com.engine.parser.theme.config.EffectLoader;

public class ModelEffect extends TextureWidget {
    public ModelEffect(ThemeEngine themeEngine, int id) {
        super(themeEngine);
        setSceneNode(EffectLoader.load(GLEngine.getInstance().getContext(), id));
    }

    public ModelEffect(ThemeEngine themeEngine, String themePath) {
        super(themeEngine);
        setSceneNode(EffectLoader.load(themeEngine, themePath));
    }
}
