/*
 * Stand-in for the GL UI framework (com.cmcm.gl), which is not in the tree: the per-frame draw event handed to scene nodes. It carries nothing.
 */
package com.cmcm.gl.event;

public class GlEvent {
}
