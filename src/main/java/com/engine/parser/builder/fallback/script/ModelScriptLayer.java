package com.engine.parser.builder.fallback.script;

import com.engine.parser.builder.ThemeEngine;
import com.engine.parser.script.binding.ScriptCoreLayer;

/**
 * Model layer used when a theme has no model: it is never bound to a script, so it runs none.
 */
public class ModelScriptLayer extends ScriptCoreLayer {
	public ModelScriptLayer(ThemeEngine engine) {
		super(engine);
	}

	@Override
	public void updateCanvasSize(int w, int h, float bottomThreshold) {
	}
}
