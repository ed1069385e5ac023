package com.engine.parser.core.effects;

import com.cmcm.gl.engine.c3dengine.node.SceneNode;
import com.cmcm.gl.event.GlEvent;
import com.engine.parser.builder.ThemeEngine;
import com.engine.parser.core.effects.random.transition.transform.StillTransform;
import com.engine.parser.effects.SceneObject;
import com.engine.parser.random.transition.CrossFadeView;
import com.engine.parser.random.transition.TextureManager;
import com.engine.parser.random.transition.TransitionSprite;

/**
 * Slideshow host: a CrossFadeView whose two sprites show the TextureManager's images in turn,
 * each moving by a transform, then cross-fading to the next.
 */
public class TransitionEffect extends SceneObject {

    /**
     * Replaces the choice of the next transform when set.
     */
    public interface TransitionOverride {
        void apply();
    }

    public TransitionOverride transitionOverride;
    protected CrossFadeView view;

    public TransitionEffect(ThemeEngine engine) {
        super(engine, new SceneNode());
        view = new CrossFadeView();
        view.setHost(this);
    }

    /**
     * Gives the incoming sprite its transform and starts it: NONE (-1) keeps it still, any other
     * tag picks TextureManager.TRANSFORM_CLASSES[tag].
     */
    public void applyTransform(int tag) {
        if (tag == TransitionSprite.NONE) {
            view.setNextTransform(new StillTransform());
        } else {
            view.setNextTransform(TextureManager.createTransform(tag));
        }
        view.startNextTransform();
    }

    /**
     * Called when the sprite that faded out has loaded its next image, just before the sprites
     * swap roles.
     */
    public void onTextureSwitched() {
    }

    @Override
    public void prepare(GlEvent event) {
        super.prepare(event);
        view.prepare(event);
    }

    @Override
    public void drawSelf() {
        if (getAlpha() != 0.0F) {
            view.dispatchDraw();
        }
    }
}
