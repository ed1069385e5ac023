/*
 * The JVM builds the single TextureManager when INSTANCE is first read.
 */
package com.engine.parser.random.transition;

final class TextureManagerHolder {
	static final TextureManager INSTANCE = new TextureManager();

	private TextureManagerHolder() {
	}
}
