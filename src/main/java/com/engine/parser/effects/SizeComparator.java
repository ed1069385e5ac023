package com.engine.parser.effects;

import java.util.Comparator;

/**
 * Orders by lastFrame ascending, least recently used first, not by size. A null texture counts as
 * frame 0.
 */
class SizeComparator
implements Comparator{
	
	SizeComparator(){
		
	}
	
	@Override
	public int compare(Object obj, Object obj1){
		return compareTexture((SceneTexture)obj, (SceneTexture)obj1);
	}
	
	public int compareTexture(SceneTexture st , SceneTexture st1){
		int frame = 0;
		int otherFrame = 0;
		if(st != null){
			frame = st.lastFrame;
		}
		if(st1 != null){
			otherFrame = st1.lastFrame;
		}
		
		return frame - otherFrame;
	}
}
