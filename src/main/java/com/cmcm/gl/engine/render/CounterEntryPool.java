/*
 * Makes the fresh CounterEntry objects that the pool hands out, each with an empty name and a zero
 * count.
 */
package com.cmcm.gl.engine.render;

import com.cmcm.gl.engine.pool.ObjectPool;

class CounterEntryPool extends ObjectPool{

	@Override
	public Object obtain() {
       return createEntry();
	}
	
	public CounterEntry createEntry(){
		CounterEntry entry = new CounterEntry();
		entry.name = "";
		entry.count = 0;
		return entry;
	}
	
	
}
