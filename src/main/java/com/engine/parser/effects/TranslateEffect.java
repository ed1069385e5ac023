package com.engine.parser.effects;

import com.cmcm.gl.engine.c3dengine.node.SceneNode;
import com.cmcm.gl.engine.c3dengine.objects.Rectangle;
import com.engine.parser.builder.ThemeEngine;

/**
 * An image of rangeX by rangeY whose node (target) subclasses move within those ranges.
 */
public class TranslateEffect extends TextureWidget {
    protected float rangeX;
    protected float rangeY;
    protected SceneNode target;

    public TranslateEffect(ThemeEngine engine, float rangeX, float rangeY) {
        super(engine, new Rectangle(rangeX, rangeY));
        this.rangeX = rangeX;
        this.rangeY = rangeY;
        this.target = getSceneNode();
    }
}
