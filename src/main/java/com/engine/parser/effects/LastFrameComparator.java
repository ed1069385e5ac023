package com.engine.parser.effects;

import java.util.Comparator;

/**
 * Orders by lastFrame ascending, least recently used first. A null texture counts as
 * frame 0.
 */
class LastFrameComparator
implements Comparator{
	
	LastFrameComparator(){
		
	}
	
	@Override
	public int compare(Object obj, Object obj1){
		return compareTexture((SceneTexture)obj, (SceneTexture)obj1);
	}
	
	public int compareTexture(SceneTexture texture , SceneTexture other){
		int frame = 0;
		int otherFrame = 0;
		if(texture != null){
			frame = texture.lastFrame;
		}
		if(other != null){
			otherFrame = other.lastFrame;
		}
		
		return frame - otherFrame;
	}
}
