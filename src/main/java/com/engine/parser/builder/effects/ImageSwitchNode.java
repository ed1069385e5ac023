package com.engine.parser.builder.effects;

import com.engine.parser.builder.MathFunctions;
import com.engine.parser.builder.ThemeEngine;
import com.engine.parser.core.effects.TransitionEffect;
import com.engine.parser.effects.SceneObject;
import com.engine.parser.random.transition.TextureManager;

import java.util.Map;

/**
 * The "ImageSwitch" model: a slideshow of the theme's live images. "src" lists image ids,
 * comma-separated; each is resolved to its file through the theme's live image paths.
 */
public class ImageSwitchNode extends TransitionEffect {
    public static final String SRC_KEY = "src";

    public ImageSwitchNode(ThemeEngine engine) {
        super(engine);
    }

    public static ImageSwitchNode applyAttributes(ThemeEngine engine, Map<String, String> attributes, ImageSwitchNode node) {
        SceneObject.applyProperties(attributes, node);
        if (attributes.containsKey(SRC_KEY)) {
            String[] ids = attributes.get(SRC_KEY).split(",");
            String[] paths = new String[ids.length];
            for (int i = 0; i < ids.length; i++) {
                paths[i] = engine.getLiveImagePath(ids[i].trim());
            }
            TextureManager.getInstance().setTransformNames(paths);
        }
        return node;
    }

    /**
     * Loads the first two images and starts the first sprite's transform; the switches follow
     * from there.
     */
    public void init() {
        view.clearCallbacks();
        view.setCurrentTransform(TextureManager.createTransform(
                (int) MathFunctions.randomInt(TextureManager.TRANSFORM_CLASSES.length)));
        view.startCurrentTransform();
    }
}
