/*
 * Base for widgets that draw a pooled SceneTexture chosen by name. Setters and script commands
 * only record the name, the wrap mode and the cache flag. prepare swaps in the matching pooled
 * texture when any of these changed and stamps it as used while the node is visible. drawSelf then
 * uploads and sizes that texture before drawing.
 */
package com.engine.parser.effects;

import com.cmcm.gl.engine.c3dengine.node.SceneNode;
import com.cmcm.gl.event.GlEvent;
import com.engine.parser.builder.ThemeEngine;

import java.util.Map;

import theme_engine.script.CommandParser.ScriptValue;

public class TextureWidget extends SceneObject {

	public static final String REPEAT = "repeat";
	public static final String STANDARD = "standard";
	public static final String TEXTURE_TYPE = "textureType";
	public static final String TEXTURE = "texture";

	/**
	 * Shared through SceneTexture.obtain, so several widgets may hold the same instance.
	 */
	protected SceneTexture sceneTexture;
	/**
	 * Passed to SceneTexture as its isResource flag: true loads the name through the theme engine,
	 * false parses it as a numeric Android resource id.
	 */
	protected boolean cacheable = true;
	protected String textureName = "";
	protected boolean repeat = false;
	protected ThemeEngine scene;

	public TextureWidget(ThemeEngine scene, SceneNode sceneNode) {
		super(scene, sceneNode);
		this.scene = scene;
	}

	public TextureWidget(ThemeEngine scene) {
		super(scene);
		this.scene = scene;
	}

	/**
	 * Returns null for its own two commands and the parent's result for any other.
	 */
	@Override
	public ScriptValue handleCommand(String command, ScriptValue... args) {
		ScriptValue result = null;
		
		if(TEXTURE.equals(command)){
			setTexture(args[0].stringValue);
			
		}else if(TEXTURE_TYPE.equals(command)){
			setTextureType(args[0].stringValue);
		}else{
			result = super.handleCommand(command, args);
		}
		
		return result;
	}
	public static TextureWidget applyAttributes(Map<String, String> attributes, TextureWidget widget) {
		SceneObject.applyProperties(attributes, widget);
		if(attributes.containsKey(TEXTURE)){
			widget.setTexture(attributes.get(TEXTURE));
		}
		if(attributes.containsKey(TEXTURE_TYPE)){
			widget.setTextureType(attributes.get(TEXTURE_TYPE));
		}
		return widget;
	}

	/**
	 * Only the exact string "repeat" turns wrapping on; "standard" or anything else turns it off,
	 * and null throws NullPointerException.
	 */
	public void setTextureType(String type) {
		if(type.equals(REPEAT)){
			setRepeat(true);
		}else{
			setRepeat(false);
		}
	}

	public void invalidateTexture(){
		if(sceneTexture != null){
			sceneTexture.markForReload();
		}
	}

	/**
	 * Only records the name; the next prepare call obtains the texture for it.
	 */
	public void setTexture(String texture) {
		this.textureName = texture;
	}

	public void prepareTexture() {
		if(textureName != null && textureName.length() > 0 && sceneTexture != null){
			if(this.sceneNode.visible() && sceneNode.alpha() > 0){
				sceneTexture.prepare();
				sceneTexture.updateSize();
			}
		}
	}

	@Override
	public void prepare(GlEvent glEvent) {
		super.prepare(glEvent);
		if(textureName != null && textureName.length() > 0){
			if(sceneTexture == null || !sceneTexture.matches(scene, textureName, cacheable, repeat)){
				sceneTexture = SceneTexture.obtain(scene, textureName, cacheable, repeat);
				sceneNode.texture(sceneTexture.getTexture());
			}
			if(sceneTexture != null && this.sceneNode.visible() && sceneNode.alpha() > 0){
				sceneTexture.markUsed();
			}
		}
	}

	@Override
	public void drawSelf() {
		prepareTexture();
		super.drawSelf();
	}

	@Override
	public void release() {
		
	}


    public void setRepeat(boolean repeat) {
		this.repeat = repeat;
	}

	public void enableCache(){
		cacheable = true;
		
	}

	public void disableCache(){
		cacheable = false;
		
	}
}
