/*
 * Holds scene objects in the order addNode receives them, prepares each in that order on draw, and
 * releases them all on dispose. It also records whether any added object uses depth testing, which
 * subclasses read through shouldClearDepth. It keeps an optional root element that subclasses use
 * for hit tests and frame ends.
 */
package com.engine.parser.script.binding;

import com.cmcm.gl.event.GlEvent;
import com.engine.parser.builder.ThemeEngine;
import com.engine.parser.effects.Element;
import com.engine.parser.effects.SceneObject;

import java.util.ArrayList;

/**
 * Manages a group of scene objects for a script binding.
 */
public class ElementGroup {

    private Element rootElement;
    private ArrayList items;
    public ThemeEngine owner;
    /**
     * Once set to true this flag stays true, because dispose, reset and items.clear leave it
     * untouched.
     */
    private boolean hasDepthTest = false;
    public ElementGroup(ThemeEngine engine) {
        owner = engine;
        items = new ArrayList();
    }
    public boolean shouldClearDepth() {
        return hasDepthTest;
    }

    public void reset() {
    }

    public final void dispose() {

        for (int i = 0; i < items.size(); i++) {
            ((SceneObject) items.get(i)).release();
        }
        items.clear();
        // After dispose the owner is null, so subclass code that reaches through owner must not
        // run again.
        owner = null;
    }





    public final void draw(GlEvent event) {
        for (int i = 0; i < items.size(); i++) {
            ((SceneObject) items.get(i)).prepare(event);
        }
    }

    public final void addNode(SceneObject element) {
        items.add(element);
        if (element.isDepthTestEnabled())
            hasDepthTest = true;
    }

    public void setRootElement(Element rootElement) {
        this.rootElement = rootElement;
    }

    public Element getRootElement() {
        return rootElement;
    }

}
