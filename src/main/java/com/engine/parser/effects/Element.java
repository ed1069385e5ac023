package com.engine.parser.effects;

import com.cmcm.gl.engine.c3dengine.node.SceneNode;
import com.engine.parser.builder.ThemeEngine;

import java.util.ArrayList;

/**
 * Group node. Children are rendered in the order they were added, after every registered effect
 * of a visible child has begun its pass, so later children draw on top. Hit testing walks the
 * visible children from the last (topmost) to the first and only then tries the group itself.
 */
public class Element extends SceneObject {

    protected ArrayList<SceneObject> children = new ArrayList<>();
    private ArrayList<Effect> effects = new ArrayList<>();

    public Element(ThemeEngine context) {
        super(context, new SceneNode());
    }

    public void addChild(SceneObject child) {
        children.add(child);
        child.setParent(this);
    }

    public void addEffect(Effect effect) {
        if (!effects.contains(effect)) {
            effects.add(effect);
        }
    }

    /**
     * The group's own drawing is its subtree: effects first, then each child's render().
     */
    @Override
    public void drawSelf() {
        for (int i = 0; i < effects.size(); i++) {
            Effect effect = effects.get(i);
            // A hidden effect child never renders, so it must not begin its pass either.
            if (!(effect instanceof SceneObject) || ((SceneObject) effect).isVisible()) {
                effect.beginRender();
            }
        }
        for (int i = 0; i < children.size(); i++) {
            children.get(i).render();
        }
    }

    /**
     * Renders the whole subtree for this frame; the layer calls it after its script's frame
     * callback.
     */
    public void endFrame() {
        render();
    }

    @Override
    public SceneObject hitTest(float x, float y) {
        if (!visible) {
            return null;
        }
        for (int i = children.size() - 1; i >= 0; i--) {
            SceneObject child = children.get(i);
            if (child.isVisible()) {
                SceneObject hit = child.hitTest(x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return super.hitTest(x, y);
    }
}
