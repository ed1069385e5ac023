package com.engine.parser.builder;

import android.media.SoundPool;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
	final SoundController owner;

	SoundLoadListener(SoundController owner)
	{
		this.owner = owner;
	}
	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		// Status 0 means success; the status is kept under the sample id.
		if(status == 0) {
			if(owner.loadedSounds != null) {
				owner.loadedSounds.put(sampleId, Boolean.TRUE);
			}
		}
	}
}
