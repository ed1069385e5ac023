/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the debug rectangle draw command.
 */
package com.cmcm.gl.engine.draw.command;

public class RectCommand {

    public static void drawRect(int color, float left, float top, float right, float bottom) {
    }
}
