/*
 * Draws a water ripple surface textured from an offscreen framebuffer. In dynamic mode the widget
 * registers with its parent as an effect. beginRender sizes the ripple to the canvas, redirects
 * drawing into the framebuffer and swaps out the projection, view and stencil state. run then
 * restores that state and points the ripple's texture at the framebuffer texture. Static mode
 * keeps a fixed size and does not register.
 */
package com.engine.parser.effects;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cmcm.gl.engine.c3dengine.canvas.CanvasMetrics;
import com.cmcm.gl.engine.c3dengine.widget.RippleWaterRectangle;
import com.cmcm.gl.engine.framebuffer.FrameBuffer;
import com.cmcm.gl.engine.framebuffer.FrameBufferBinder;
import com.cmcm.gl.engine.matrix.GlMatrixUtil;
import com.cmcm.gl.engine.data.TextureInfo;
import com.engine.parser.builder.ThemeEngine;

import java.util.Map;

import theme_engine.script.CommandParser.ScriptValue;

public class RippleWidget extends TextureWidget  implements Effect{

	/**
	 * Applies the shared texture attributes first, then optional damping, displacement and tick
	 * values parsed as floats; a value that is not a number makes Float.valueOf throw
	 * NumberFormatException.
	 */
	public static RippleWidget applyAttributes(Map<String, String> attributes, RippleWidget widget){
		TextureWidget.applyAttributes(attributes, widget);
		
		if(attributes.containsKey(DAMPING)){
			widget.setDamping(Float.valueOf(attributes.get(DAMPING)));
		}
		
		if(attributes.containsKey(DISPLACEMENT)){
			widget.setDisplacement(Float.valueOf(attributes.get(DISPLACEMENT)));
		}
		
		if(attributes.containsKey(TICK)){
			widget.setTick(Float.valueOf(attributes.get(TICK)));
		}
		
		return widget;
	}

	public static final String TICK = "tick";
	
	public static final String TRIGGER_WATER = "triggerWater";
	public static final String ON_TOUCH = "onTouch";

	public static final String DISPLACEMENT = "displacement";

	public static final String DAMPING = "damping";
	public static final int MODE_STATIC = 0;
	public static final int MODE_DYNAMIC = 1;
	/**
	 * Set by the constructor: the no-size constructor chooses MODE_DYNAMIC and the sized one
	 * MODE_STATIC; setParent reads it.
	 */
	private int mode = MODE_DYNAMIC;
	private RippleWaterRectangle ripple;
	/**
	 * Only the dynamic constructor creates this; it starts with id 0, and run later gives it the
	 * framebuffer's texture id.
	 */
	private TextureInfo texture;
	private FrameBuffer frameBuffer;
	private float[] savedProjection = new float[16];
	private float[] savedView = new float[16];
	/**
	 * Stencil state seen by beginRender, so run re-enables stencil testing only if it was on
	 * before.
	 */
	private boolean stencilWasEnabled;

	public RippleWidget(ThemeEngine scene){
		super(scene, new RippleWaterRectangle());
		mode  = MODE_DYNAMIC;
		ripple = (RippleWaterRectangle) getSceneNode();
		texture = new TextureInfo(0);
		ripple.setTexture(texture);
	}
	
	public RippleWidget(ThemeEngine scene, float width, float height) {
		super(scene, new RippleWaterRectangle());
		mode = MODE_STATIC;
		ripple = (RippleWaterRectangle) getSceneNode();
		ripple.setSize(width, height);
		
	}
	
	private void releaseFrameBuffer() {
		if(frameBuffer != null) {
			frameBuffer.release();
			frameBuffer = null;
		}
	}

	@Override
	public void beginRender() {
		ripple.setSize(CanvasMetrics.width, CanvasMetrics.height);
		// Created at the first size and created again when the canvas size changes.
		if(frameBuffer != null && (frameBuffer.getTexture().getWidth() != (int)ripple.width()
				|| frameBuffer.getTexture().getHeight() != (int)ripple.height())) {
			releaseFrameBuffer();
		}
		if(frameBuffer == null) {
			frameBuffer = new FrameBuffer();
			frameBuffer.init((int)ripple.width(), (int)ripple.height());
		}
		
		frameBuffer.bind();
		frameBuffer.clear();
		FrameBufferBinder.bind(frameBuffer.getTexture());
		
		stencilWasEnabled = GLES20.glIsEnabled(GLES20.GL_STENCIL_TEST);
		if(stencilWasEnabled) {
			GLES20.glDisable(GLES20.GL_STENCIL_TEST);
		}
		
		// Saves the projection and replaces it with identity, then saves the view and replaces it
		// with the model matrix, so content drawn into the framebuffer uses this widget's model
		// transform as its view.
		System.arraycopy(GlMatrixUtil.projectionMatrix,  GlMatrixUtil.projectionOffset, savedProjection, 0, 16);
		Matrix.setIdentityM(GlMatrixUtil.projectionMatrix, GlMatrixUtil.projectionOffset);

		System.arraycopy(GlMatrixUtil.viewMatrix, 0, savedView, 0, 16);
		System.arraycopy(GlMatrixUtil.modelMatrix, 0, GlMatrixUtil.viewMatrix, 0, 16);
	}
	
	public void setDisplacement(float displacement ) {
		ripple.setDisplacement(displacement);
	}
	
	public void triggerWater(float x, float y) {
		ripple.touch(x, y);
	}
	
	@Override
	public void release() {
		releaseFrameBuffer();
		super.release();
	}

	@Override
	public ScriptValue handleCommand(String cmd, ScriptValue... params) {
		ScriptValue result = null;
		if(TRIGGER_WATER.equals(cmd)){
			// Coordinates are cast to int before the call, so 10.7 becomes 10, and this command
			// returns null rather than a script value.
			triggerWater((int)params[0].floatValue, (int)params[1].floatValue);
		}else{
			result = super.handleCommand(cmd, params);
		}
		
		return result;
	}

	/**
	 * Undoes beginRender: restores projection and view, unbinds, re-enables stencil if needed and
	 * hands the rendered texture id to the ripple; it does nothing until beginRender has made a
	 * framebuffer.
	 */
	@Override
	public void run() {
		if(frameBuffer != null) {
			System.arraycopy(savedProjection, 0, GlMatrixUtil.projectionMatrix,  GlMatrixUtil.projectionOffset, 16);
			System.arraycopy(savedView, 0, GlMatrixUtil.viewMatrix, 0, 16);
            FrameBufferBinder.unbind();
			if(stencilWasEnabled) {
				GLES20.glEnable(GLES20.GL_STENCIL_TEST);
			}
			texture.setId(frameBuffer.getTexture().getTextureId());
		}
	}

	public void setDamping(float damping) {
		ripple.setDamping(damping);
	}
	
	/**
	 * Only dynamic widgets add themselves to the parent's effects, so in that mode parent must not
	 * be null.
	 */
	@Override
	public void setParent(Element parent) {
		super.setParent(parent);
		if(mode == MODE_DYNAMIC) {
			parent.addEffect(this);
		}
	}

	@Override
	public void loadScript(String id) {
		super.loadScript(id);
		RippleTouchListener listener = new RippleTouchListener(this);
		// Each call registers another touch listener.
		themeContext.getEventDispatcher().addGestureListener(listener);
	}

	public void setTick(float tick) {
		ripple.setTick(tick);
	}
}
