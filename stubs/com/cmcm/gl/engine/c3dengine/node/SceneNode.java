/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: a scene node (all state lives in ObjectContainer).
 */
package com.cmcm.gl.engine.c3dengine.node;

import com.cmcm.gl.engine.c3dengine.objects.ObjectContainer;

public class SceneNode extends ObjectContainer {
}
