/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the debug icon draw command.
 */
package com.cmcm.gl.engine.draw.command;

public class ImageCommand {

    public static void drawIcon(int id, int width, int height, int x, int y) {
    }
}
