package com.engine.parser.theme.config;

/**
 * Set once a script handles touch moves: trackMove by a layer script, hasTouchMove by a node
 * script. CanvasInfo follows moves only while one of them is set.
 */
public class TouchState {
    public static boolean trackMove = false;
    public static boolean hasTouchMove = false;
}
