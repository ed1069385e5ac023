/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a recorded display list (its commands).
 */
package com.cmcm.gl.engine.pipeline;

import java.util.ArrayList;

public class DisplayList {

    private final ArrayList<Object> commands = new ArrayList<>();

    public int size() {
        return commands.size();
    }

    public Object get(int index) {
        return commands.get(index);
    }

    public void prepare() {
    }
}
