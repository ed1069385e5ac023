/*
 * A speed particle effect whose emitter is an orbit particle system. It adds script commands that
 * set the orbit speed on each axis, and other commands go to the parent effect.
 */
package com.engine.parser.effects;

import com.cmcm.gl.engine.c3dengine.particles.OrbitParticleSystem;
import com.engine.parser.builder.ThemeEngine;

import theme_engine.script.CommandParser.ScriptValue;

public class OrbitController extends SpeedParticleEffect {

	private static final String SET_ORBIT_SPEED_Y_NAME = "setOrbitSpeedY";
	private static final String SET_ORBIT_SPEED_X_NAME = "setOrbitSpeedX";
	private static final String SET_ORBIT_SPEED_Z_NAME = "setOrbitSpeedZ";

	public OrbitController(ThemeEngine builder, int leafLifespan, int initCount, float fallSpeed) {
		super(builder, leafLifespan, initCount, fallSpeed);
	}

	@Override
	public void setSpeedY(float fallSpeed) {
		emitter.setSpeedY(fallSpeed);
	}
	
	/**
	 * The cast relies on emitter having been set by createEmitter below.
	 */
	public void setOrbitSpeedY(float speed) {
		((OrbitParticleSystem) emitter).setOrbitSpeedY(speed);
	}
	
	public void setOrbitSpeedX(float speed) {
		((OrbitParticleSystem) emitter).setOrbitSpeedX(speed);
	}

    /**
     * Orbit commands read the first argument and return null without reaching the parent; the
     * parent handles any other name.
     */
    @Override
	public ScriptValue handleCommand(String funcName, ScriptValue... args) {
		if (SET_ORBIT_SPEED_X_NAME.equals(funcName)) {
			setOrbitSpeedX(args[0].floatValue);
            return null;

		} else if(SET_ORBIT_SPEED_Y_NAME.equals(funcName)) {
			setOrbitSpeedY(args[0].floatValue);
            return null;

		} else if(SET_ORBIT_SPEED_Z_NAME.equals(funcName)) {
			setOrbitSpeedZ(args[0].floatValue);
            return null;
		}
		return super.handleCommand(funcName, args);
	}

	/**
	 * Stores the new system both as the scene node and as emitter, so the two refer to one object.
	 */
	@Override
	public void createEmitter(int leafLifespan, int initCount, float fallSpeed) {
		setSceneNode(OrbitParticleSystem.create(leafLifespan, initCount, fallSpeed));
		emitter = (OrbitParticleSystem) getSceneNode();
	}

	@Override
	public void setSpeedZ(float fallSpeed) {
		emitter.setSpeedZ(fallSpeed);
	}
	
	public void setOrbitSpeedZ(float speed) {
		((OrbitParticleSystem) emitter).setOrbitSpeedZ(speed);
	}

}
