/*
 * Wraps a Circle primitive, built from the given radius, ring and sector counts, as a textured
 * scene widget.
 */
package com.engine.parser.effects;

import com.cmcm.gl.engine.c3dengine.primitive.Circle;
import com.engine.parser.builder.ThemeEngine;

public class CircleWidget extends TextureWidget {

	public CircleWidget(ThemeEngine scene, float radius, int rings, int sectors) {
		super(scene, new Circle(radius, rings, sectors));
	}	
}
