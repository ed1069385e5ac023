/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the engine's tracker (GLEngine.getTracker), holding its level.
 */
package com.cmcm.gl.engine.command;

public class Tracker {

    private int level;

    public void setLevel(int level) {
        this.level = level;
    }
}
