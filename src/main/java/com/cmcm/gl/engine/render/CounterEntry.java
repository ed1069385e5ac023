/*
 * A named tally with a text log, taken from and returned to one static CounterEntryPool.
 */
package com.cmcm.gl.engine.render;

class CounterEntry{
	 public String name;
	 public int count;
	 public String log;
	 
	 
	 private static CounterEntryPool pool = new CounterEntryPool();
	 
	 /**
	  * Takes an entry from the shared pool; callers overwrite name, count and log before use.
	  */
	 public static CounterEntry obtain(){
		 return (CounterEntry) pool.acquire();
	 }
	 
	 public static void recycle(CounterEntry entry){
		 pool.release(entry);
	 }
}
