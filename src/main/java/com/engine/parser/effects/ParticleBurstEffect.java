/*
 * Wraps a BurstParticleSystem, built from count and size and handed to the superclass as the scene
 * node, and forwards script commands to it. The commands set per-axis speed parameters (speed,
 * range, reverse flag), particle colors and particle duration, and start a burst at a point with z
 * fixed at 0. Every command, handled or not, is then passed to the superclass and its result
 * returned.
 */
package com.engine.parser.effects;

import com.cmcm.gl.engine.c3dengine.particles.BurstParticleSystem;
import com.engine.parser.builder.ThemeEngine;
import theme_engine.script.CommandParser.ScriptValue;

public class ParticleBurstEffect extends TextureWidget {
    public static final String COUNT_KEY = "count";
    public static final String DURATION_KEY = "duration";
    public static final String SET_PARTICLE_COLOR_KEY = "setParticleColor";
    public static final String SET_PARTICLE_DURATION_KEY = "setParticleDuration";
    public static final String SET_SPEED_PARAM_X_KEY = "setSpeedParamX";
    public static final String SET_SPEED_PARAM_Y_KEY = "setSpeedParamY";
    public static final String SET_SPEED_PARAM_Z_KEY = "setSpeedParamZ";
    public static final String SIZE_KEY = "size";
    public static final String START_KEY = "start";
    /**
     * Java runs this initializer after the super constructor returns and before the constructor
     * body. getSceneNode therefore already holds the system passed to super, which the init call
     * below relies on.
     */
    private BurstParticleSystem emitter = ((BurstParticleSystem) getSceneNode());

    public ParticleBurstEffect(ThemeEngine themeEngine, int count, float size) {
        super(themeEngine, new BurstParticleSystem(count, size));
        // init runs once, here, before any command can reach the emitter.
        this.emitter.init();
    }

    public void start(float x, float y) {
        this.emitter.startAt(x, y, 0.0f);
    }

    public void setSpeedParamY(float speed, float range, boolean reverse) {
        this.emitter.setSpeedParamY(speed, range, reverse);
    }

    @Override
    public ScriptValue handleCommand(String command, ScriptValue... args) {
        if (SET_SPEED_PARAM_X_KEY.equals(command)) {
            // Each speed command needs three arguments, two floats and a boolean. Fewer throw
            // ArrayIndexOutOfBoundsException.
            setSpeedParamX(args[0].floatValue, args[1].floatValue, args[2].booleanValue);
        } else if (SET_SPEED_PARAM_Y_KEY.equals(command)) {
            setSpeedParamY(args[0].floatValue, args[1].floatValue, args[2].booleanValue);
        } else if (SET_SPEED_PARAM_Z_KEY.equals(command)) {
            setSpeedParamZ(args[0].floatValue, args[1].floatValue, args[2].booleanValue);
        } else if (SET_PARTICLE_COLOR_KEY.equals(command)) {
            setParticleColor(args[0].intArray);
        } else if (SET_PARTICLE_DURATION_KEY.equals(command)) {
            // Duration arrives as a float and is truncated to int, so 1500.9 becomes 1500.
            setParticleDuration((int) args[0].floatValue);
        } else if (START_KEY.equals(command)) {
            start(args[0].floatValue, args[1].floatValue);
        }
        return super.handleCommand(command, args);
    }

    public void setSpeedParamX(float speed, float range, boolean reverse) {
        this.emitter.setSpeedParamX(speed, range, reverse);
    }

    public void setParticleDuration(int duration) {
        this.emitter.setParticleDuration(duration);
    }

    public void setParticleColor(int[] colors) {
        this.emitter.setParticleColor(colors);
    }

    public void setSpeedParamZ(float speed, float range, boolean reverse) {
        this.emitter.setSpeedParamZ(speed, range, reverse);
    }
}
