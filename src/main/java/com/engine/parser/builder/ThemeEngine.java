/*
 * Builds and owns the runtime for one theme. The constructor creates the scene host, event
 * dispatcher, resource loader, camera, canvas variables, script context and sound controller, and
 * registers several of them with the script registry under fixed names. The expected sequence is:
 * setResources and setModel, then loadModel to build nodes from the model; updateFrame on each
 * tick; onStart and onPause for lifecycle; and release at teardown. While nodes are built, each
 * child model is registered either as a named animation object or as a scene node under its layer.
 * Bitmaps, strings, posting and the theme name come from the ThemeHost. With no host, these calls
 * return null, drop the task, or return "default".
 */
package com.engine.parser.builder;

import android.content.Context;
import android.graphics.Bitmap;

import com.cmcm.gl.engine.c3dengine.core.RenderEngine;
import com.cmcm.gl.engine.render.GLRenderer;
import com.engine.parser.animation.AnimationCommands;
import com.engine.parser.animation.AnimationSequence;
import com.engine.parser.animation.CommandTimer;
import com.engine.parser.animation.DampedValue;
import com.engine.parser.animation.DimenUtils;
import com.engine.parser.animation.Oscillator;
import com.engine.parser.animation.SmoothValue;
import com.engine.parser.builder.scene.SceneHost;
import com.engine.parser.builder.fallback.script.ModelScriptLayer;
import com.engine.parser.builder.fallback.script.ScreenScript;
import com.engine.parser.effects.Element;
import com.engine.parser.effects.SceneObject;
import com.engine.parser.effects.SceneTexture;
import com.engine.parser.effects.SimpleModelEffect;
import com.engine.parser.script.binding.ElementGroup;
import com.engine.parser.script.binding.ScriptCoreLayer;
import com.engine.parser.script.binding.WallpaperScript;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import theme_engine.model.ThemeModel;
import theme_engine.model.theme3d.DValueInterpolator;
import theme_engine.model.theme3d.Timer;
import theme_engine.model.theme3d.TimingAnimation;
import theme_engine.model.theme3d.ValueInterpolator;
import theme_engine.model.theme3d.WaveInterpolator;
import theme_engine.script.ScriptContext;
import theme_engine.script.ScriptManager;

public class ThemeEngine {
	private SceneHost sceneHost;

	private ThemeResourceLoader resourceLoader;

	private CameraController camera;

	private ScriptCoreLayer modelNode;

	private WallpaperScript screenNode;

	private ThemeModel currentModel;

	/**
	 * Frame number last handled by updateFrame; it starts at 0.
	 */
	private int lastFrame = 0;
	
	private CanvasController variables;

	private ThemeHost host;

	EventDispatcher eventDispatcher;

	private ScriptContext script;

	private SoundController soundManager;

	private Context context;
	
	public ThemeEngine(Context context, ThemeHost host) {
		this.context = context;
		sceneHost = new SceneHost(context);
		eventDispatcher = new EventDispatcher(sceneHost);
		resourceLoader = new ThemeResourceLoader();
		camera = new CameraController();
		variables = new CanvasController();
		script = new ScriptContext();
		// Scripts look these objects up by name, so the registered names here are part of the
		// theme script contract.
		script.getRegistry().register("ThemeVariable", variables);
		script.getRegistry().register("ThemeEvent", eventDispatcher);
		script.getRegistry().register("ObjectFactory", new AnimationCommands(this));
		script.getRegistry().register("Camera", camera);
		DimenUtils.init(context.getResources(), context.getPackageManager());
		this.host = host;
		soundManager = new SoundController(context);
		script.getRegistry().register("SoundManager", soundManager);
	}

	/**
	 * Returns true when the model is one of the five animation kinds and has been registered under
	 * its own name. A false result tells the tree builders to create a scene node instead. A Timer
	 * also gets the script context as its scheduler and this engine as its listener.
	 */
	boolean registerAnimation(ThemeModel model) {
		boolean result = true;
		if (model instanceof ValueInterpolator) {
			SmoothValue animationValue = NodeFactory.buildSmoothValue(model);
			script.getRegistry()
					.register(model.getName(), animationValue);
		} else if (model instanceof DValueInterpolator) {
			DampedValue smoothDamp = NodeFactory.buildDampedValue(model);
			script.getRegistry().register(model.getName(), smoothDamp);
		} else if (model instanceof TimingAnimation) {
			AnimationSequence animationSequence = NodeFactory
					.buildAnimationSequence(model);
			script.getRegistry().register(model.getName(),
					animationSequence);
		} else if (model instanceof WaveInterpolator) {
			Oscillator oscillator = NodeFactory.buildOscillator(model);
			script.getRegistry().register(model.getName(), oscillator);
		} else if (model instanceof Timer) {
			CommandTimer commandTimer = NodeFactory.buildCommandTimer(model);
			commandTimer.setScheduler(script);
			commandTimer.setListener(this);
			script.getRegistry().register(model.getName(), commandTimer);
		} else {
			result = false;
		}
		return result;
	}

	private Bitmap getBitmapResource(String type, String name) {
		return host != null ? host.getBitmapResource(type, name) : null;
	}

	private boolean initScriptNodes(ThemeModel model) {
		if (model != null) {
			// Child 0 is taken as the screen layer. get(0) needs at least one child, but the entry
			// itself may be null.
			ThemeModel screenModel = model.getChildren().get(0);
			// In script mode only screenNode is created, modelNode is not built, and the method
			// returns false right away.
			if (ScriptManager.getInstance().isScriptEnabled()) {
				screenNode = ScriptManager.getInstance().createScript(
						screenModel, this);
				return false;
			} else {
				if (screenModel != null) {
					screenNode = buildTree(screenModel);
				}
				// Child 1 is read as the model layer only when there are exactly two children.
				// With three or more children, nothing past the screen layer is built.
				if (model.getChildren().size() == 2) {
					ThemeModel modelLayer = model.getChildren()
							.get(1);
					if (modelLayer != null) {
						modelNode = buildParentNode(modelLayer);
					}
				}
			}
		}
		// If the model is null, the result reflects nodes left from an earlier load.
		return screenNode != null || modelNode != null;
	}

	private SceneObject createNode(ThemeModel model, ElementGroup group) {
		return NodeFactory.createNodeTree(this, model, group);
	}

	private String getStringResource(String type, String name) {
		return host != null ? host.getStringResource(type, name) : null;
	}

	/**
	 * Binds the layer's script, then registers each child as an animation or builds it as a node
	 * under parentNode. When several children are SimpleModelEffect, the last one becomes the root
	 * element.
	 */
	private ScriptCoreLayer buildParentNode(ThemeModel layer) {
		ScriptCoreLayer parentNode = new ScriptCoreLayer(this);
		parentNode.bindScript(layer);
		List<ThemeModel> themeModels = layer.getChildren();
		for (ThemeModel model : themeModels) {
			if (!registerAnimation(model)) {
				SceneObject childNode = createNode(model, parentNode);
				if (childNode instanceof SimpleModelEffect) {
					parentNode.setRootElement((Element) childNode);
				}
			}
		}
		return parentNode;
	}

	/**
	 * Returns null when screenModel or its child list is null.
	 */
	private WallpaperScript buildTree(ThemeModel screenModel) {
		WallpaperScript parentNode = null;
		// Same per-child pass as buildParentNode, but it registers the screen model's listeners
		// rather than binding a script.
		if (screenModel != null && screenModel.getChildren() != null) {
			parentNode = new WallpaperScript(this);
			parentNode.registerListeners(screenModel);
			List<ThemeModel> themeModels = screenModel.getChildren();
			for (ThemeModel model : themeModels) {
				if (!registerAnimation(model)) {
					SceneObject childNode = createNode(model, parentNode);
					if (childNode instanceof SimpleModelEffect) {
						parentNode.setRootElement((Element) childNode);
					}
				}
			}
		}
		return parentNode;
	}

	public EventDispatcher getEventDispatcher() {
		return eventDispatcher;
	}

	public String getThemeString(String value) {
		return resourceLoader.getStringValue(value);
	}

	public Bitmap getModelBitmap(String value) {
		// "3d_model" is the resource type key passed to the host; get3dModelPath uses the same key
		// for paths.
		return getBitmapResource("3d_model", value);
	}

	/**
	 * When a RenderEngine exists, the lifecycle notification is posted to it before the scene
	 * is paused.
	 */
	public void onPause() {
		// The pause task is posted to the render engine; sceneHost.pause runs immediately on the
		// calling thread.
		if (RenderEngine.getInstance() != null) {
			RenderEngine.getInstance().post(new EnginePauseTask(this));
		}
		sceneHost.pause();
	}

	public void setScriptEnabled(boolean enabled) {
		script.setEnabled(enabled);
	}

	public WallpaperScript getScreenNode() {
		return screenNode;
	}

	public CameraController getCamera() {
		return camera;
	}

	public InputStream openStream(String value) {
		return resourceLoader.openStream(value);
	}

	/**
	 * Acts only when the renderer's frame number differs from the last one seen. Because lastFrame
	 * starts at 0, a first reading of 0 does nothing.
	 */
	public void updateFrame() {
		// Example: frame numbers 5, 5, 6 give two dispatches, at the first 5 and at 6. A first
		// reading of 0 matches lastFrame, so it is skipped.
		int frame = GLRenderer.getFrameNumber();
		if (frame != lastFrame) {
			lastFrame = frame;
			eventDispatcher.dispatchFrame();
			// The camera view matrix is updated after dispatchFrame, so it is updated after that
			// frame's listeners and frame tasks have run.
			camera.updateViewMatrix();
		}
	}

	public void post(Runnable action) {
		// Without a host, the action is dropped and never runs.
		if (host != null) {
			host.post(action);
		}
	}

	public void setResources(HashMap resFileList) {
		resourceLoader.setResourceMap(resFileList);
	}

	public void setModel(ThemeModel model) {
		this.currentModel = model;
	}

	public boolean loadModel(boolean needDespawn) {
		boolean result = false;
		// With no model and needDespawn true, placeholder script layers replace both nodes and the
		// result is true. Any other case builds from currentModel.
		if (currentModel == null && needDespawn) {
			modelNode = new ModelScriptLayer(this);
			screenNode = new ScreenScript(this);
			result = true;
		} else {
			result = initScriptNodes(currentModel);
		}
		return result;
	}

	public ThemeModel getModel() {
		return this.currentModel;
	}

	public String get3dModelPath(String modelId) {
		return getStringResource("3d_model", modelId);
	}

	public void release() {
		// The resource map is dropped first, so getThemeString and openStream must not be called
		// after release.
		resourceLoader.clear();
		sceneHost.release();
		// This clears only action and animation listeners; the other listener lists and the frame
		// tasks stay.
		eventDispatcher.clearListeners();
		if (modelNode != null) {
			modelNode.dispose();
			// Nodes are disposed and then nulled, so getMainNode and getScreenNode return null
			// after release.
			modelNode = null;
		}
		if (screenNode != null) {
			screenNode.dispose();
			screenNode = null;
		}
		script.clear();
		soundManager.release();
		// Texture collection runs last, after every node holding textures has been disposed.
		SceneTexture.gc();
	}

	public Context getContext() {
		return context;
	}

	public String getLiveImagePath(String imageId) {
		return getStringResource("live_images", imageId);
	}

	/**
	 * When a RenderEngine exists, the lifecycle notification is posted to it before the scene
	 * resumes.
	 */
	public void onStart() {
		if (RenderEngine.getInstance() != null) {
			RenderEngine.getInstance().post(new EngineResumeTask(this));
		}
		sceneHost.resume();
	}

	public CanvasController getVariables() {
		return variables;
	}

	public String getModelProperty(String category) {
		// Returns "" when no model is set; an unknown category returns whatever the property map
		// gives for a missing key.
		return currentModel != null
				? currentModel.getProperties().get(category)
				: "";
	}

	public ScriptContext getScript() {
		return script;
	}

	public SoundController getSoundManager() {
		return soundManager;
	}

	public ScriptCoreLayer getMainNode() {
		return modelNode;
	}
	
	public String getThemeName(){
		return host != null ? host.getThemeName() : "default";
	}

}
