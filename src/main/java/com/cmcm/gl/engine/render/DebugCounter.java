/*
 * Collects per-frame rendering counters and timings in static fields, and shows them in an
 * on-screen TextView or in logcat while enabled. markFrameStart zeroes the counters and starts the
 * total timer. The count and record methods tally draws, clips, matrices and objects during the
 * frame. markGlStart and printStats close the timings, and updateDebugText fills the overlay.
 * enable builds the view, and cycleDebugMode on volume-down picks what is shown. Per-type records
 * are pooled CounterEntry objects that go back to the pool at each reset.
 */
package com.cmcm.gl.engine.render;

import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.engine.draw.command.ImageCommand;
import com.cmcm.gl.engine.draw.command.RectCommand;
import com.cmcm.gl.engine.effect.EffectManager;
import com.cmcm.gl.engine.texture2.MemoryStats;

import java.util.ArrayList;

public class DebugCounter {
	
	public static final int MODE_OFF = 0;
	public static final int MODE_BATCH = 1;
	public static final int MODE_SUMMARY = 2;
	public static final int MODE_DETAIL = 3;
	public static final int MODE_FULL = 4;
	
	
	/**
	 * Start stamps in epoch milliseconds, set by markUiStart, markFrameStart and markGlStart
	 * respectively, and only while enabled.
	 */
	private static long uiTimeStart;
	private static  long totalTimeStart;
	private static long glTimeStart;
	
	/**
	 * Elapsed milliseconds set by printStats, measured from markGlStart and from markFrameStart.
	 */
	public static long glTime;
	public static long totalTime;
	
	/**
	 * Gates every timing mark and most counters; counters skipped while false keep their last
	 * values.
	 */
	private static boolean enabled = false;
	
	/**
	 * Gate per-type recording in recordView and recordCommand, and its output in logCounters.
	 */
	private static boolean trackViews = false;
	private static boolean trackCommands = false;
	/**
	 * Controls whether EffectManager.getDebugInfo is appended to the overlay in batch and summary
	 * modes.
	 */
	private static boolean showGcStats = true;
	
	/**
	 * Created once by the first enable and reused afterwards; it is attached to the root layout
	 * only by showDebugView.
	 */
	private static TextView debugView;
	private static FrameLayout.LayoutParams debugLayoutParams;


	/**
	 * Per-frame counters zeroed by resetCounters; drawCounter and cclipCount are shown and reset
	 * here but are not incremented in this class.
	 */
	public static int drawCounter = 0;
	public static int drawCount = 0;
	public static int clipPushCount = 0;
	public static int objectCount = 0;
	public static int clipCount = 0;
	public static int matrixCount = 0;
	public static int vMatrixCount = 0;
	public static int sMatrixCount = 0;
	public static int areaCount = 0;
	public static int twoSideCount = 0;
	public static int cclipCount = 0;
	
	/**
	 * Context counts shown under the gc heading; resetCounters does not zero them, so they carry
	 * over between frames.
	 */
	public static int displayListCount = 0;
	public static int modelContextCount = 0;
	public static int npContextCount = 0;
	public static int clipContextCount = 0;
	public static int commandContextCount = 0;

	public static int rnContextCount = 0;
	
	
	/**
	 * Raw lists of CounterEntry; drawnTextureIds holds Integer texture ids gathered in batch mode
	 * and is cleared by printStats.
	 */
	private static ArrayList viewTypeRecords = new ArrayList();
	private static ArrayList commandRecords = new ArrayList();
	private static ArrayList drawnTextureIds = new ArrayList();
	private static ArrayList unusedRecords = new ArrayList();
	
	/**
	 * One of the MODE constants, advanced by cycleDebugMode and kept across disable and enable.
	 */
	public static int debugMode = MODE_OFF;
	
	public static void markGlStart(){
		if(enabled){
		  glTimeStart = System.currentTimeMillis();
		}
	}
	
	/**
	 * Only the first call builds the view, and re-enabling reuses it. The view is configured here
	 * but is not attached until a mode from 1 to 3 is chosen.
	 */
	public static void enable(){
		if(!enabled){
		  enabled = true;
		  if(debugView == null){
			  debugView = new TextView(GLEngine.getInstance().getContext());
			  debugLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					  FrameLayout.LayoutParams.WRAP_CONTENT);
			  // Bottom gravity plus a 250 px bottom margin lifts the overlay above the lower edge
			  // of the FrameLayout.
			  debugLayoutParams.bottomMargin = 250;
			  debugLayoutParams.gravity = Gravity.BOTTOM;		

			  debugView.setText("Debug Test");
			  debugView.setSingleLine(false);
			  debugView.setBackgroundColor(0xcc000000);
			  debugView.setTextSize(7);
		  }
		}
	}
	
	public static boolean isEnabled(){
		return enabled;
	}
	
	public static void countArea(){
		if(enabled){
		  areaCount++;
		}
	}
	
	
	/**
	 * Counts even while disabled, unlike countClipping; the total is zeroed only by markFrameStart
	 * while enabled.
	 */
	public static void countClip(){		
			clipPushCount++;
	}
	
	public static void countClipping(){
		if(enabled){
		  clipCount++;
		}
	}
	
	/**
	 * Like countClip, these three matrix counters increment without checking enabled.
	 */
	public static void countMatrix(){		
		    matrixCount++;				
	}

	public static void countVMatrix(){		
        vMatrixCount++;
    }
	
    public static void countSMatrix(){      
        sMatrixCount++;
    }	
	
	public static void countTwoSide(){		
		if(enabled){
	       twoSideCount++;
		}
	}
	
	/**
	 * Records the type with size 0 by 0 when tracking is on, then adds one draw.
	 */
	public static void countDraw(String typeName){
		if(enabled){
			recordCommand(typeName, 0, 0);
			drawCount++;
		}
	}
	
	public static void countDraw(String typeName, int w, int h){
		if(enabled){
			recordCommand(typeName, w, h);
			drawCount++;
		}
	}
	
	/**
	 * The id is kept only in batch mode, for the icon grid that printStats draws; delegating to
	 * the sized form keeps drawCount at one increment per call.
	 */
	public static void countDraw(String typeName, int textureId, int w, int h){
		if(enabled){
			if(debugMode==MODE_BATCH){
				drawnTextureIds.add(Integer.valueOf(textureId));
			}
			countDraw(typeName, w, h);
		}
	}
	
	
	/**
	 * Resets before stamping, so the previous frame's counts are gone once this frame's total
	 * timer starts.
	 */
	public static void markFrameStart(){
		if(enabled){
			resetCounters();
		    totalTimeStart = System.currentTimeMillis();
		}
	}
	
	public static void markUiStart(){
		if(enabled){
		  uiTimeStart = System.currentTimeMillis();
		}
	}
	
	public static void countObject(){
		if(enabled){
	       objectCount ++;
		}
	}

	/**
	 * Hides the overlay but leaves debugMode and the counters unchanged.
	 */
	public static void disable(){
		if(enabled){
		  enabled = false;
		  hideDebugView();	 
		}
	}
	// modes 1 to 3 show the debug view, 0 and 4 hide it
	public static void cycleDebugMode(int keyCode){
		// Ignored while disabled; only volume-down advances the mode.
		if(!enabled) return;
		if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN){
			  // Wraps after full, so a press at debugMode 4 gives 0.
			  debugMode++;
			  if(debugMode>MODE_FULL){
				  debugMode = MODE_OFF;
			  }
			  if(debugMode ==MODE_FULL || debugMode == MODE_OFF){
				  hideDebugView();
			  }else{
			      showDebugView();
			  }
		}
	}

	
	/**
	 * Batch and summary build the full text, detail drops the effect and memory parts, and off and
	 * full leave the text untouched. debugView is non-null here because enable builds it before
	 * enabled becomes true.
	 */
	public static void updateDebugText(){
		if(!enabled) return;
		
		if(debugMode==MODE_BATCH || debugMode==MODE_SUMMARY){
			String debugText = "=========== CMEngine version: 3.3.0.1 ===========";
			
			debugText += buildPerformanceStats();
			debugText += buildDrawStats();
			debugText += buildGcStats();
			if(showGcStats){
			  debugText += EffectManager.getDebugInfo();
			}
			debugText += MemoryStats.getSummary();
			debugView.setText(debugText);
		}else if(debugMode==MODE_DETAIL){
		     String debugText = "=========== CMEngine version: 3.3.0.1 ===========";
				
			debugText += buildPerformanceStats();
			debugText += buildDrawStats();
			debugText += buildGcStats();
			
			debugView.setText(debugText);
			
		}
	}
	
    /**
     * uiTime is computed at call time from markUiStart, while totalTime and glTime are the values
     * from the last printStats.
     */
    public static String buildPerformanceStats(){
    String statsText = "--performance--" + "\n";
    statsText += "  fps:" + GLRenderer.roundedFps + "  totalTime:" + totalTime + "  glTime:" + glTime 
    		+ "  uiTime:" + (System.currentTimeMillis()-uiTimeStart) + "\n";
        return statsText;
    }

    private static String buildDrawStats() {
        String statsText = "--draw--" + "\n";
        statsText += "  draw counter rn: " + drawCounter + "  draw: " + drawCount + 
            "  3dobj: " + objectCount + "  area: " + areaCount + "  2side: " + twoSideCount + 
            "   matrix: " + matrixCount+ "  smatrix: "+sMatrixCount+ "  vmatrix: "+vMatrixCount +" \n";
        statsText += "  clip: " + clipCount + "  cclip: " + cclipCount + " \n";
        return statsText;
    }
	
    /**
     * The context counts grow across frames, since resetCounters leaves them alone.
     */
    public static String buildGcStats(){
       String statsText = "--gc--" + "\n";
       statsText += "  displayList:" + displayListCount 
    		   +"  modelContext:"+ modelContextCount+"  npContext:"+npContextCount+
    		   "  clipContext:"+clipContextCount + "  commandContext:"+commandContextCount
    		   + "  rnContext:"+rnContextCount+"\n";  
    	return statsText;
    }
    
    
	/**
	 * Detaches first, because Android throws when adding a view that already has a parent; the
	 * root layout is cast to match the FrameLayout params.
	 */
	private static void showDebugView(){
		hideDebugView();
		((FrameLayout)GLEngine.getInstance().getRootLayout())
		  .addView(debugView, debugLayoutParams);
	}
	
	/**
	 * Does nothing before enable or while detached; the parent is assumed to be a FrameLayout.
	 */
	private static void hideDebugView(){
        if(debugView!=null && debugView.getParent()!=null){
		  ((FrameLayout)debugView.getParent()).removeView(debugView);
		}
	}
	
	
	/**
	 * Linear search by name: a repeat name bumps its entry, and a new name takes a pooled entry
	 * starting at 1, so cost grows with the number of distinct names.
	 */
	private static void recordView(String typeName){
		if(!trackViews) return;				
		for(int i=0; i<viewTypeRecords.size(); i++){
			 CounterEntry entry = (CounterEntry)viewTypeRecords.get(i);
			 if(entry.name.equals(typeName)){
				 entry.count++;
				 return;
			 }
		 }
		CounterEntry entry =  CounterEntry.obtain();
		entry.name = typeName;
		entry.count=1;
		viewTypeRecords.add(entry);		
	}
	
    /**
     * Same search as recordView, but each draw also appends its size: "Image" drawn at 10x20 and
     * then 30x40 gives count 2 and log "w:10 h:20   w:30 h:40   ".
     */
    private static void recordCommand(String typeName, int w, int h){
    	if(!trackCommands) return;
		for(int i=0; i<commandRecords.size(); i++){
			 CounterEntry entry = (CounterEntry)commandRecords.get(i);
			 if(entry.name.equals(typeName)){
				 entry.count++;
				 entry.log+="w:"+w + " h:"+h+"   ";
				 return;
			 }
		 }
		CounterEntry entry =  CounterEntry.obtain();
		entry.name = typeName;
		entry.count=1;
		entry.log = "w:"+w + " h:"+h+"   ";
		commandRecords.add(entry);		
	}
	
	/**
	 * Logs one debug line per tracked record under tag GLRendererCounter; with both flags off it
	 * logs nothing.
	 */
	private static void logCounters(){
		if(trackViews){
			 for(int i=0; i<viewTypeRecords.size(); i++){
				 CounterEntry entry =  (CounterEntry) viewTypeRecords.get(i);
				 Log.d("GLRendererCounter", "---Type View:"+entry.name + "  times:" + entry.count);
			 } 
		 }

		if(trackCommands){
			 for(int i=0; i<commandRecords.size(); i++){
				 CounterEntry entry =  (CounterEntry) commandRecords.get(i);
				 Log.d("GLRendererCounter", "---Type Command:"+entry.name + "  times:" + entry.count + "  log:"+entry.log);
			 } 
		 }
		
	}
	
	public static void printStats(){
		if(!enabled) return;
		// In the renderer, markGlStart runs after the UI thread is released, so glTime covers
		// endBatch, redraw and finishFrame.
		totalTime = System.currentTimeMillis() - totalTimeStart;
		glTime = System.currentTimeMillis() - glTimeStart;
	    logCounters();
		
		//draw textures
        if(debugMode==MODE_BATCH){
          // Grid layout: 32 ids give 32/15 = 2 rows plus 1 for the remainder, so 3 rows, and the
          // background gets 40*3+20*2+100 = 260; id 16 sits at row 1, column 1, at x 60 and y 160.
          int OFFSET_Y = 100;
          int BATCH_SIZE = 15;
          
          int size = drawnTextureIds.size();
          int line = size/BATCH_SIZE;
             if(size%BATCH_SIZE!=0) line++;
             int iconSize = 40;
             int margin = 20;
          RectCommand.drawRect(0xdd000000, 0f, OFFSET_Y, 640, (float) (iconSize*line+margin*2)+OFFSET_Y);
          for(int i=0; i<line; i++){
        	 for(int j=0; j<BATCH_SIZE; j++){
        		int index = i*BATCH_SIZE+j;
        		// Stops the last, partial row once every id is drawn.
        		if(index>size-1) break;
        		int id = ((Integer) drawnTextureIds.get(index)).intValue();
        		ImageCommand.drawIcon(id, iconSize, iconSize, iconSize*j+margin, 
                    iconSize*i+OFFSET_Y+margin);
        	  }
          }
          // Cleared after drawing, so each frame's grid shows only that frame's textures.
          drawnTextureIds.clear();
        }
	}
	
	/**
	 * Entries go back to the pool before the lists are cleared; clearing first would lose them
	 * instead of letting the next frame's records reuse them.
	 */
	private static void resetCounters(){
		areaCount = 0;

		drawCounter = 0;
		drawCount = 0;
		clipPushCount = 0;
		objectCount = 0;
		clipCount = 0;
		cclipCount = 0;
		twoSideCount = 0;
		matrixCount = 0;
        vMatrixCount = 0;
        sMatrixCount = 0;
   
		
        for(int i=0; i<viewTypeRecords.size(); i++){
        	CounterEntry.recycle((CounterEntry) viewTypeRecords.get(i));
        }
        
        for(int i=0; i<commandRecords.size(); i++){
        	CounterEntry.recycle((CounterEntry) commandRecords.get(i));
        }
        
        viewTypeRecords.clear();
        commandRecords.clear();
  }


}
