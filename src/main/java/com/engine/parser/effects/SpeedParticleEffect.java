/*
 * Creates a SpeedParticleSystem through createEmitter and maps eleven script commands onto it.
 * Nine of them set speed, speed range and a reverse flag separately for each of x, y and z, and
 * the other two set particle colors and particle speed. Unlike the other effects here, a handled
 * command returns null and never reaches the superclass, and only unrecognised commands are
 * forwarded. fromMap applies only the generic widget attributes.
 */
package com.engine.parser.effects;

import com.cmcm.gl.engine.c3dengine.particle.ParticleSystem;
import com.cmcm.gl.engine.c3dengine.particles.SpeedParticleSystem;
import com.engine.parser.builder.ThemeEngine;
import theme_engine.script.CommandParser.ScriptValue;

import java.util.Map;

public class SpeedParticleEffect extends TextureWidget {
    private static final String SET_PARTICLE_COLOR_KEY = "setParticleColor";
    private static final String SET_PARTICLE_SPEED_KEY = "setParticleSpeed";
    private static final String SET_SPEED_RANGE_X_KEY = "setSpeedRangeX";
    private static final String SET_SPEED_RANGE_Y_KEY = "setSpeedRangeY";
    private static final String SET_SPEED_RANGE_Z_KEY = "setSpeedRangeZ";
    private static final String SET_SPEED_REVER_X_KEY = "setSpeedReverX";
    private static final String SET_SPEED_REVER_Y_KEY = "setSpeedReverY";
    private static final String SET_SPEED_REVER_Z_KEY = "setSpeedReverZ";
    private static final String SET_SPEED_X_KEY = "setSpeedX";
    private static final String SET_SPEED_Y_KEY = "setSpeedY";
    private static final String SET_SPEED_Z_KEY = "setSpeedZ";
    public static final String MAXIMUM_KEY = "maximum";
    public static final String SURVIVAL_DURATION_KEY = "survivalDuration";
    public static final String SIZE_KEY = "size";
    /**
     * Assigned during construction by createEmitter. Every setter below delegates to it.
     */
    protected ParticleSystem emitter;

    /**
     * Public, so calling it again replaces both the scene node and emitter with a new system. init
     * always runs after the node is installed and the emitter field is set.
     */
    public void createEmitter(int maximum, int survivalDuration, float baseSize) {
        setSceneNode(SpeedParticleSystem.create(maximum, survivalDuration, baseSize));
        emitter = (SpeedParticleSystem) getSceneNode();
        emitter.init();
    }

    public SpeedParticleEffect(ThemeEngine themeEngine, int maximum, int survivalDuration, float baseSize) {
        super(themeEngine);
        createEmitter(maximum, survivalDuration, baseSize);
    }

    /**
     * The maximum, survival duration and size keys are not read here, only the generic attributes.
     */
    public static SpeedParticleEffect fromMap(Map map, SpeedParticleEffect speedParticleEffect) {
        return (SpeedParticleEffect) TextureWidget.applyAttributes(map, speedParticleEffect);
    }

    public void setSpeedRangeY(float range) {
        this.emitter.setSpeedRangeY(range);
    }

    public void setSpeedY(float speed) {
        this.emitter.setSpeedY(speed);
    }

    public void setSpeedReverY(boolean reverse) {
        this.emitter.setSpeedReverY(reverse);
    }

    @Override
    public ScriptValue handleCommand(String command, ScriptValue... args) {
        // Stays null for all eleven handled commands. Only the fallback branch assigns the
        // superclass's result.
        ScriptValue result = null;
        if (SET_SPEED_X_KEY.equals(command)) {
            setSpeedX(args[0].floatValue);
        } else if (SET_SPEED_RANGE_X_KEY.equals(command)) {
            setSpeedRangeX(args[0].floatValue);
        } else if (SET_SPEED_REVER_X_KEY.equals(command)) {
            setSpeedReverX(args[0].booleanValue);
        } else if (SET_SPEED_Y_KEY.equals(command)) {
            setSpeedY(args[0].floatValue);
        } else if (SET_SPEED_RANGE_Y_KEY.equals(command)) {
            setSpeedRangeY(args[0].floatValue);
        } else if (SET_SPEED_REVER_Y_KEY.equals(command)) {
            setSpeedReverY(args[0].booleanValue);
        } else if (SET_SPEED_Z_KEY.equals(command)) {
            setSpeedZ(args[0].floatValue);
        } else if (SET_SPEED_RANGE_Z_KEY.equals(command)) {
            setSpeedRangeZ(args[0].floatValue);
        } else if (SET_SPEED_REVER_Z_KEY.equals(command)) {
            setSpeedReverZ(args[0].booleanValue);
        } else if (SET_PARTICLE_COLOR_KEY.equals(command)) {
            setParticleColor(args[0].intArray);
        } else if (SET_PARTICLE_SPEED_KEY.equals(command)) {
            // Particle speed arrives as a float and is truncated to int.
            setParticleSpeed((int) args[0].floatValue);
        } else {
            result = super.handleCommand(command, args);
        }
        return result;
    }

    public void setSpeedX(float speed) {
        this.emitter.setSpeedX(speed);
    }

    /**
     * Takes an int, unlike the per-axis float speeds.
     */
    public void setParticleSpeed(int speed) {
        this.emitter.setParticleSpeed(speed);
    }

    public void setSpeedReverX(boolean reverse) {
        this.emitter.setSpeedReverX(reverse);
    }

    public void setParticleColor(int[] colors) {
        this.emitter.setParticleColor(colors);
    }

    public void setSpeedRangeX(float range) {
        this.emitter.setSpeedRangeX(range);
    }

    public void setSpeedZ(float speed) {
        this.emitter.setSpeedZ(speed);
    }

    public void setSpeedReverZ(boolean reverse) {
        this.emitter.setSpeedReverZ(reverse);
    }

    public void setSpeedRangeZ(float range) {
        this.emitter.setSpeedRangeZ(range);
    }
}
