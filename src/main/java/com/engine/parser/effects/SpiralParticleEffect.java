/*
 * Builds a particle widget whose scene node is a SpiralParticleNode made from the constructor
 * arguments. Script commands named "reset" and "texture" are handled here, and any other command
 * goes to TextureWidget.
 */
package com.engine.parser.effects;

import com.cmcm.gl.engine.c3dengine.particle.ParticleSystem;
import com.engine.parser.builder.ThemeEngine;
import com.engine.parser.core.effects.particles.config.SpiralParticleNode;

import java.util.Map;

import theme_engine.script.CommandParser.ScriptValue;

/**
 * Particle widget whose model is a SpiralParticleNode built from the constructor arguments.
 */
public class SpiralParticleEffect extends TextureWidget {
	protected ParticleSystem emitter;
	private SpiralParticleNode particles;

	public static final String INIT_COUNT_KEY = "initcount";
	public static final String FORCE_KEY = "force";
	public static final String MAXIMUM_KEY = "maximum";
	public static final String LIFESPAN_KEY = "lifespan";
	public static final String CENTER_X_KEY = "centerX";
	public static final String CENTER_Y_KEY = "centerY";
	public static final String CENTER_Z_KEY = "centerZ";
	public static final String SIZE_KEY = "size";
	public static final String CREATE_SPEED_KEY = "createSpeed";

	private static final String RESET_NAME = "reset";
	

	public SpiralParticleEffect(ThemeEngine gen, int maximum, float size, int lifespan, float force, float centerX, float centerY, int createSpeed, int initcount) {
		super(gen);
		// The same node is kept in particles and set as the scene node, so reset acts on the
		// particles being drawn.
		particles = new SpiralParticleNode(maximum, size, lifespan, force, centerX, centerY, createSpeed, initcount);
		setSceneNode(particles);
	}

	public static SpiralParticleEffect fromParams(Map params, SpiralParticleEffect effect) {
		// Returns the same instance after applying the attributes.
		return (SpiralParticleEffect) applyAttributes(params, effect);
	}

    @Override
	public ScriptValue handleCommand(String funcName, ScriptValue... args) {
		// The constant is the receiver of equals, so a null funcName doesn't throw here and falls
		// through to the superclass.
		if (RESET_NAME.equals(funcName)) {
			particles.reset();
			return null;

		} else if ("texture".equals(funcName)) {
			// Only the first argument is read; a call with no arguments throws
			// ArrayIndexOutOfBoundsException.
			setTexture(args[0].stringValue);
			return null;
		}
		return super.handleCommand(funcName, args);
	}

}
