/*
 * Keeps every CircleTexture ever requested in a list and returns the first one with exactly the
 * same float width and height, creating and appending one otherwise; nothing is evicted, and init
 * must run before use.
 */
package com.cmcm.gl.engine.texture;

import java.util.ArrayList;
import java.util.Iterator;

public class CircleCache {

    private static ArrayList shapes;

    public static int getCount() {
        return shapes.size();
    }

    public static CircleTexture obtain(float width, float height) {
        Iterator i = shapes.iterator();
        while (i.hasNext()) {
            CircleTexture shape = (CircleTexture) i.next();
            if (shape.matchesSize(width, height)) {
                return shape;
            }
        }
        CircleTexture result = new CircleTexture(width, height);
        shapes.add(result);
        return result;
    }

    public static void init() {
        shapes = new ArrayList();
    }
}
