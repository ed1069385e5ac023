/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: the name under which the water ripple takes its colour (a GLColor).
 */
package com.cmcm.gl.engine.q;

import com.cmcm.gl.engine.color.GLColor;

public class Color extends GLColor {

    public Color(int argb) {
        super(argb);
    }
}
