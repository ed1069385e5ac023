package com.engine.parser.builder.effects;

import com.cmcm.gl.engine.c3dengine.widget.RippleWaterRectangle;
import com.engine.parser.builder.ThemeEngine;
import com.engine.parser.effects.RippleWidget;

/**
 * A static-size ripple surface with its own grid unit (cell size in pixels).
 */
public class FlagWidget extends RippleWidget {

    public FlagWidget(ThemeEngine engine, float width, float height, int gridUnit) {
        super(engine, width, height);
        ((RippleWaterRectangle) getSceneNode()).setmGridUnit(gridUnit);
    }
}
