/*
 * Thin facade that creates one ThemeEngine and forwards calls to it. getMainNode and getModelNode
 * both return the engine's model layer, and getModelTree returns its screen node. getThemeString
 * reads a model property by category, not a resource string. getParserFactory returns the
 * ParamRegistry singleton rather than anything owned by the engine.
 */
package com.engine.parser.builder;

import android.content.Context;

import com.engine.parser.animation.ParamRegistry;
import com.engine.parser.script.binding.ScriptCoreLayer;
import com.engine.parser.script.binding.WallpaperScript;

import java.util.HashMap;

import theme_engine.model.ThemeModel;
import theme_engine.script.ScriptContext;

public class ThemeEngineHolder {
	private ThemeEngine engine;

	public ThemeEngineHolder(Context context, ThemeHost listener) {
		engine = new ThemeEngine(context, listener);
	}

	/**
	 * Only checks for a new renderer frame; resuming the scene happens in onStart.
	 */
	public void onResume() {
		engine.updateFrame();
	}

	public void onPause() {
		engine.onPause();
	}

	public boolean loadModel(boolean reload) {
		// The reload flag is passed on as needDespawn, which matters only when no model has been
		// set.
		return engine.loadModel(reload);
	}

	public EventDispatcher getEventDispatcher() {
		return engine.getEventDispatcher();
	}

	public ScriptCoreLayer getMainNode() {
		return engine.getMainNode();
	}

	public ScriptCoreLayer getModelNode() {
		return engine.getMainNode();
	}

	public ThemeEngine getEngine() {
		return engine;
	}

	public String getThemeString(String index) {
		return engine.getModelProperty(index);
	}

	public void setResources(HashMap data) {
		engine.setResources(data);
	}

	public void setModel(ThemeModel model) {
		engine.setModel(model);
	}

	public void setScriptEnabled(boolean enable) {
		engine.setScriptEnabled(enable);
	}

	public void release() {
		engine.release();
	}

	public ParamRegistry getParserFactory() {
		return ParamRegistry.getInstance();
	}

	public void onStart() {
		engine.onStart();
	}

	public WallpaperScript getModelTree() {
		return engine.getScreenNode();
	}

	public ThemeModel getModel() {
		return engine.getModel();
	}

	public ScriptContext getScript() {
		return engine.getScript();
	}

	public CanvasController getVariables() {
		return engine.getVariables();
	}
}
