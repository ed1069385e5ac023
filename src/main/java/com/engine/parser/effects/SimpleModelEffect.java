/*
 * An element that only passes the engine to its parent constructor.
 */
package com.engine.parser.effects;

import com.engine.parser.builder.ThemeEngine;

public class SimpleModelEffect extends Element {

	public SimpleModelEffect(ThemeEngine gen) {
		super(gen);
	}

}
