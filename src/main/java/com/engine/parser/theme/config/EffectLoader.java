package com.engine.parser.theme.config;

import android.content.Context;

import com.cmcm.gl.engine.c3dengine.node.SceneNode;
import com.engine.parser.builder.ThemeEngine;

/**
 * Builds the scene node of a 3D model (OBJ, or DAE with an animation mode), from an app resource
 * or from a model file of the theme. Mesh parsing belongs to the 3D renderer, which is not part of
 * this tree: the node returned is an empty container that holds the transform, alpha and
 * visibility the scripts give the model.
 */
public class EffectLoader {
    public static SceneNode load(Context context, int resId) {
        return new SceneNode();
    }

    public static SceneNode load(ThemeEngine engine, String modelFile) {
        return new SceneNode();
    }

    public static SceneNode load(Context context, int resId, String animationMode) {
        return new SceneNode();
    }

    public static SceneNode load(ThemeEngine engine, String modelFile, String animationMode) {
        return new SceneNode();
    }
}
