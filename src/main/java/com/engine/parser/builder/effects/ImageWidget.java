package com.engine.parser.builder.effects;

import com.cmcm.gl.engine.c3dengine.objects.Rectangle;
import com.engine.parser.builder.ThemeEngine;
import com.engine.parser.effects.TextureWidget;

/**
 * A textured width by height rectangle: the "Image" model and the scripts' "Image" command.
 */
public class ImageWidget extends TextureWidget {

    public ImageWidget(ThemeEngine engine, float width, float height) {
        super(engine, new Rectangle(width, height));
    }
}
