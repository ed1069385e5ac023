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
		// Status 0 means success. Sample id i maps back to list index i - 1.
		if(j == 0) {
			if(owner.loadedSounds != null) {
				owner.loadedSounds.put(i - 1, Boolean.TRUE);
			}
		}
	}
}
