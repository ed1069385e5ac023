package com.engine.parser.theme.config;

/**
 * Set once a script handles touch moves, by a layer script or a node script. CanvasInfo follows
 * moves only while it is set.
 */
public class TouchState {
    public static boolean trackMove = false;
}
