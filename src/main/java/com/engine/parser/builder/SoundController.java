/*
 * Plays theme sounds named by script commands. loadSounds takes the SoundConfig stored under
 * "3DSounds", creates a SoundPool sized to its list, and starts a SoundLoadTask thread that maps
 * each list index to a sample id in sampleIds. SoundLoadListener then marks each successfully
 * loaded sample TRUE in loadedSounds. playSound follows name to index to sample id to that flag,
 * so a sound requested before its load finishes is skipped.
 */
package com.engine.parser.builder;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.text.TextUtils;

import com.engine.parser.animation.ParamRegistry;
import com.engine.parser.theme.config.SoundConfig;
import com.engine.parser.theme.config.SoundEntry;

import java.util.HashMap;
import java.util.List;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptCommandHandler;

public class SoundController implements ScriptCommandHandler
{
	public static final String PLAY_CMD = "play";
	public static final String PALY_CMD = "paly";
	public static final String SOUND_SWITCH_KEY = "sound_switch";
	 
	private SoundConfig soundConfig;
	SoundPool soundPool;
	/**
	 * Keyed by sample id. A value of TRUE means that sample finished loading successfully.
	 */
	HashMap loadedSounds = null;
	/**
	 * The sample id of each list index of the current sound list, set as its load starts.
	 */
	HashMap sampleIds = new HashMap();
	/**
	 * Set as soon as loading starts, so true does not mean any sample is playable yet.
	 */
	private boolean soundsReady = false;
	private Context context;
	
	public SoundController(Context context)
	{
		this.context = context;
	}
	/**
	 * Returns the first entry with that name, so duplicate names resolve to the lowest index;
	 * returns -1 when the name is absent.
	 */
	private int findSoundIndex(String name) {
		List soundList = soundConfig.getSoundList();
		int index = -1;
		for(int i = 0; i < soundList.size(); i++) {
			SoundEntry entry = (SoundEntry) soundList.get(i);
			if(entry.getName().equals(name)) {
				index = i;
				break;
			}
		} 
		return index;
	}
	public boolean hasLoadedSounds() {
		return loadedSounds != null && loadedSounds.size() > 0;
	}
	@Override
	public ScriptValue handleCommand( String command, ScriptValue... args )
	{
		// "play" and "paly" both go to playSound, and both read args[0].
		if(PLAY_CMD.equals(command)) {
			playSound(args[0].stringValue);
		} else if(PALY_CMD.equals(command)) {
			playSound(args[0].stringValue);
		}
		return null;
	}
	
	public void release() {
		// Clearing soundConfig makes later playSound calls stop at their first check.
		soundConfig = null;
		if(soundPool != null) {
			soundPool.release();
		}
		soundPool = null;
		context = null;
		loadedSounds = null;
		soundsReady = false;
	}
	public void playSound(String name) {
		if(!TextUtils.isEmpty(name) && soundConfig != null) {			
			if(hasLoadedSounds()) {
				
				AudioManager audioMgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
				int ringerMode = audioMgr.getRingerMode();
								
				if(ringerMode == AudioManager.RINGER_MODE_SILENT || ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
					return;
				}
				
				if(soundPool != null) {
					if(loadedSounds != null && loadedSounds.size() > 0) {
						int index = findSoundIndex(name);
						if(index >= 0) {
							// A sampleId is null if that entry's load has not been issued yet;
							// loadedSounds.get(null) then returns null and the sound is skipped.
							// Example: for the list [tap, swipe], "swipe" gives index 1, which
							// maps to a sample id, say 7, and id 7 must be TRUE before play runs
							// once at rate 1.
							Object sampleId = sampleIds.get(index);
							Object soundStatus = loadedSounds.get(sampleId);
							if(soundStatus != null && soundStatus.equals(Boolean.TRUE)) {
								soundPool.play((Integer) sampleId, 1F, 1, 0, 0, 1F);
							}
						}
					}
				}
				
			}
				
		}
	}
	public void loadSounds(HashMap themeData) {
		if(themeData != null) {
			SoundConfig config = (SoundConfig) themeData.get("3DSounds");
			if(config != null) {
				List<SoundEntry> soundList = config.getSoundList();
				if(soundList != null) {	
					this.soundConfig = config;
					
					if(loadedSounds == null) {
						loadedSounds = new HashMap();
					}
					
					// A reload reuses the existing pool, keeping the stream limit taken from the
					// first list's size. sampleIds is replaced, but loadedSounds keeps its earlier
					// entries.
					if(soundPool == null) {
						soundPool = new SoundPool(soundList.size(), AudioManager.STREAM_SYSTEM, 0);
						soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
					}
					
					sampleIds = new HashMap();
					soundsReady = true;
					new Thread(new SoundLoadTask(this, soundList)).start();
				}
			}
		}
	}
	public void setSoundSwitch(boolean checked) {
		ParamRegistry.getInstance().putBoolean(SOUND_SWITCH_KEY, checked);
	}
	public boolean isSoundsReady() {
		return soundsReady;
	}
}
