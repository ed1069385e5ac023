/*
 * Runs after a fade's texture load: notifies the host first, then advances the cycle so the
 * faded-in sprite becomes current.
 */
package com.engine.parser.random.transition;

class SwitchCallback implements OnCompleteListener {

	final CrossFadeView owner;

	SwitchCallback(CrossFadeView view) {
		this.owner = view;
	}

	@Override
	public void onComplete() {
		this.owner.host.onTextureSwitched();
		this.owner.sprites.next();
	}
}
