/*
 * Loads each entry's path into the owner's SoundPool off the caller's thread, storing each
 * returned sample id in owner.sampleIds under the entry's list index.
 */
package com.engine.parser.builder;

import android.text.TextUtils;

import com.engine.parser.theme.config.SoundEntry;

import java.util.List;

class SoundLoadTask implements Runnable {
	final SoundController owner;

	final List sounds;
	
	SoundLoadTask(SoundController owner, List sounds)
	{
		this.owner = owner;
		this.sounds = sounds;
	}
	@Override
	public void run() {
		for(int i = 0; i < sounds.size(); i++) {
			if(owner.soundPool != null) {
				String path = ((SoundEntry) sounds.get(i)).getPath();
				if(!TextUtils.isEmpty(path)) {
					owner.sampleIds.put(i, owner.soundPool.load(path, 1));
				}
			}
		}
	}
}
