package com.engine.parser.builder;

import android.media.SoundPool;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
	final SoundController owner;

	SoundLoadListener(SoundController owner)
	{
		this.owner = owner;
	}
	@Override
	public void onLoadComplete(SoundPool soundPool, int i, int j) {
		// Status 0 means success; the status is kept under sample id i.
		if(j == 0) {
			if(owner.loadedSounds != null) {
				owner.loadedSounds.put(i, Boolean.TRUE);
			}
		}
	}
}
