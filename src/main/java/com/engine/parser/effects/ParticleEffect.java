/*
 * Builds a ParticleLineSystem from the maximum and initial counts, width, length, creation speed
 * and alpha, installs it as the scene node and keeps it in emitter. It adds a "reset" script
 * command that resets the line system and returns null, and other commands go to the superclass.
 */
package com.engine.parser.effects;

import com.cmcm.gl.engine.c3dengine.particle.ParticleSystem;
import com.engine.parser.builder.ThemeEngine;
import com.engine.parser.builder.effects.particle.emitter.ParticleLineSystem;
import theme_engine.script.CommandParser.ScriptValue;

import java.util.Map;

public class ParticleEffect extends TextureWidget {
    public static final String CREATE_SPEED_KEY = "createSpeed";
    public static final String INIT_COUNT_KEY = "initcount";
    public static final String LENGTH_KEY = "length";
    public static final String MAXIMUM_KEY = "maximum";
    public static final String PARTICLE_ALPHA_KEY = "particleAlpha";
    private static final String RESET_KEY = "reset";
    public static final String WIDTH_KEY = "width";
    protected ParticleSystem emitter;

    public ParticleEffect(ThemeEngine themeEngine, int maximum, int initCount, float width, float length, int createSpeed, float particleAlpha) {
        super(themeEngine);
        setSceneNode(new ParticleLineSystem(maximum, initCount, width, length, createSpeed, particleAlpha));
        // emitter always holds the ParticleLineSystem created here. The cast in handleCommand relies
        // on this.
        this.emitter = (ParticleLineSystem) getSceneNode();
    }

    /**
     * Applies only the generic widget attributes. Constructor settings such as maximum or width
     * are not read from the map here.
     */
    public static ParticleEffect fromMap(Map map, ParticleEffect particleEffect) {
        return (ParticleEffect) TextureWidget.applyAttributes(map, particleEffect);
    }

    @Override
    public ScriptValue handleCommand(String command, ScriptValue... args) {
        // "reset" stops here and returns null, so the superclass never sees it.
        if (RESET_KEY.equals(command)) {
            ((ParticleLineSystem) this.emitter).reset();
            return null;
        }
        return super.handleCommand(command, args);
    }
}
