/*
 * Stand-in for the GL framework's 3D renderer (com.cmcm.gl), which is not in the tree: another name of the GL-thread run queue (RenderEngine).
 */
package com.cmcm.gl.engine.c3dengine.core;

public class EngineRegistry extends RenderEngine {
}
