package com.engine.parser.builder.fallback.script;

import com.engine.parser.builder.ThemeEngine;
import com.engine.parser.script.binding.WallpaperScript;

/**
 * Screen layer used when a theme has no model: it is never bound to a script, so it runs none.
 */
public class ScreenScript extends WallpaperScript {
	public ScreenScript(ThemeEngine engine) {
		super(engine);
	}

	@Override
	public void drawWallpaper(int wallpaperWidth, int wallPaperHeight) {
	}
}
