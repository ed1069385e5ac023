/*
 * Wraps an effect scene node loaded through EffectLoader, either from a resource id using the GL
 * engine's context or from a theme path, and adds two script commands that rewind animated models
 * among that node's direct children. "resetDaeFrameAll" resets every direct child that is an
 * AnimatedModel, and "resetDaeFrame" resets only the child whose index is the first argument. Both
 * return null without reaching the superclass, and any other command is passed to it unchanged.
 */
package com.engine.parser.effects;

import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.engine.c3dengine.objects.AnimatedModel;
import com.cmcm.gl.engine.c3dengine.objects.Object3d;
import com.cmcm.gl.engine.c3dengine.objects.ObjectContainer;
import com.engine.parser.builder.ThemeEngine;
import com.engine.parser.theme.config.EffectLoader;
import theme_engine.script.CommandParser.ScriptValue;

public class AnimationResetEffect extends TextureWidget {
    public static final String RESET_FRAME_ALL_KEY = "resetDaeFrameAll";
    public static final String RESET_FRAME_KEY = "resetDaeFrame";

    public AnimationResetEffect(ThemeEngine themeEngine, int id, String texture) {
        super(themeEngine);
        setSceneNode(EffectLoader.load(GLEngine.getInstance().getContext(), id, texture));
    }

    public AnimationResetEffect(ThemeEngine themeEngine, String themePath, String texture) {
        super(themeEngine);
        setSceneNode(EffectLoader.load(themeEngine, themePath, texture));
    }

    /**
     * Visits only direct children, not nested ones. A null container does nothing, and null or
     * non-AnimatedModel children are skipped.
     */
    private void resetAllFrames(ObjectContainer container) {
        if (container != null) {
            int childCount = container.numChildren();
            for (int i = 0; i < childCount; i++) {
                Object3d child = container.getChildAt(i);
                if (child != null && (child instanceof AnimatedModel)) {
                    ((AnimatedModel) child).resetFrame();
                }
            }
        }
    }

    /**
     * frameIndex selects a child by position, not an animation frame. An index equal to or above
     * numChildren resets nothing.
     */
    private void resetFrame(ObjectContainer container, int frameIndex) {
        if (container != null && frameIndex < container.numChildren()) {
            Object3d child = container.getChildAt(frameIndex);
            if (child != null && (child instanceof AnimatedModel)) {
                ((AnimatedModel) child).resetFrame();
            }
        }
    }

    @Override
    public ScriptValue handleCommand(String command, ScriptValue... args) {
        if (RESET_FRAME_ALL_KEY.equals(command)) {
            resetAllFrames(getSceneNode());
            return null;
        } else if (!RESET_FRAME_KEY.equals(command)) {
            return super.handleCommand(command, args);
        } else {
            // The float argument is truncated to int, so 2.9 selects child 2. The command needs at
            // least one argument.
            resetFrame(getSceneNode(), (int) args[0].floatValue);
            return null;
        }
    }
}
