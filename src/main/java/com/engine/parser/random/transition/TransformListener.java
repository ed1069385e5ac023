/*
 * Told when a sprite's transform ends without looping; CrossFadeView starts the next fade from it.
 */
package com.engine.parser.random.transition;

interface TransformListener {
	void onTransformFinished(TransitionSprite transitionSprite);
}
