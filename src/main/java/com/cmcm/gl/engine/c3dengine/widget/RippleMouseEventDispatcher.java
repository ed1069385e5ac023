package com.cmcm.gl.engine.c3dengine.widget;

import com.cmcm.gl.engine.math.Vector3;

import java.util.ArrayList;

/**
 * The dispatcher of processing the mouse processing.
 */
public class RippleMouseEventDispatcher {
	/**
	 * Each flag marks an event stored since the last dispatch. Repeated calls of the same kind
	 * keep only the latest position.
	 */
	private boolean isMoved = false;
	private boolean isDown = false;
	private boolean isUp = false;
//the postion of moving on a screen.
	private Vector3 mMovePosition = new Vector3();
	private Vector3 mDownPosition = new Vector3();
        //the list of the obeservers which are related to the changeing of the mouse.
	private ArrayList mListeners = new ArrayList();
//add the listener of the mouse.
	public void addListener(Listener l) {
		mListeners.add(l);
	}
//notify the obeservers of the actions of the mouse.
	public void dispatch() {
		// At most one kind of event is sent per call, in the order move, down, up. A pending down
		// or up waits for a call with no move pending.
		if (isMoved) {
			isMoved = false;
			for (int i = 0; i < mListeners.size(); i++){
				((Listener) mListeners.get(i)).onMove(
						mMovePosition.x, mMovePosition.y);
			}
		} else if (isDown) {
			isDown = false;
			for (int i = 0; i < mListeners.size(); i++){
				((Listener) mListeners.get(i)).down(
						mDownPosition.x, mDownPosition.y);
			}
		} else if (isUp) {
			isUp = false;
			for (int i = 0; i < mListeners.size(); i++){
				((Listener) mListeners.get(i)).up();
			}

		}
	}

	public void onMouseEventDown(float x, float y) {
		mDownPosition.x = x;
		mDownPosition.y = y;
		isDown = true;
	}
//update the postion of mouse pointer.
	public void onMouseEventMove(float x, float y) {
		mMovePosition.x = x;
		mMovePosition.y = y;
		isMoved = true;
	}

	public void onMouseEventUp() {
		isUp = true;
	}
//remove a obeservice from a list.
	public void removeListener(Listener l) {
		mListeners.remove(l);
	}

/* the interface of the listener subscribe the mouse information */
	public interface Listener {
//set the function of the down of a mouse.
	    void down(float x, float y);
//set the function when a mouse is move.
	    void onMove(float x, float y);
//set the function when the mouse is up.
	    void up();
	}
}
