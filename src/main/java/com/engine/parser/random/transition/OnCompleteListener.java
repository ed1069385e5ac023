/*
 * Single callback, run once a sprite's texture load has been posted.
 */
package com.engine.parser.random.transition;

interface OnCompleteListener {
	void onComplete();
}
