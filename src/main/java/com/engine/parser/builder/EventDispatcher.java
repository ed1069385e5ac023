/*
 * Turns polled CanvasInfo state into listener callbacks once per frame. ThemeEngine calls
 * dispatchFrame only when the renderer reports a new frame number. Each call compares CanvasInfo's
 * touch, icon-drag and desktop-effect state with the flags kept here, so listeners hear edges
 * rather than levels. Frame tasks run each frame and are keyed by an integer index. handleCommand
 * answers one script query, and ThemeEngine registers this object under the name "ThemeEvent".
 */
package com.engine.parser.builder;

import com.engine.parser.builder.scene.SceneHost;
import com.engine.parser.theme.config.CanvasInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptCommandHandler;

public class EventDispatcher implements ScriptCommandHandler {
	/**
	 * Compared with equals, so a command string must match this spelling and case exactly.
	 */
	private static final String ICON_DRAGGING_COMMAND = "isIconDraging";

	private SceneHost sceneHost;

	/**
	 * Last icon-drag state seen, so action listeners fire only when it changes.
	 */
	private boolean iconDragging = false;

	/**
	 * True from the frame a touch starts until the first frame without one; this is what separates
	 * a start from a drag.
	 */
	private boolean gestureActive = false;

	private boolean animationActive = false;

	/**
	 * These lists are raw. Each one is filled only by its typed add method, and its notify loop
	 * casts every element back to that type.
	 */
	private ArrayList animationListeners;

	private ArrayList actionListeners;

	private ArrayList positionListeners;

	private ArrayList gestureListeners;

	private ArrayList updateListeners;

	private ArrayList lifecycleListeners;

	/**
	 * Keyed by Integer index. Adding under an index already in use replaces that task, and run
	 * order follows HashMap iteration, not insertion.
	 */
	private Map frameTasks;

	public EventDispatcher(SceneHost sceneHost) {
		this.sceneHost = sceneHost;
		actionListeners = new ArrayList();
		animationListeners = new ArrayList();
		positionListeners = new ArrayList();
		gestureListeners = new ArrayList();
		updateListeners = new ArrayList();
		lifecycleListeners = new ArrayList();
		frameTasks = new HashMap();
	}

	/**
	 * The gesture callbacks take the live CanvasInfo touch coordinates, not the point passed to
	 * position listeners.
	 */
	private void notifyGestureEnd() {
		for (int i = 0; i < gestureListeners.size(); i++) {
			((GestureListener) gestureListeners.get(i)).onGestureEnd(
					CanvasInfo.getTouchX(), CanvasInfo.getTouchY());
		}
	}

	private void notifyActionStart() {
		for (int i = 0; i < actionListeners.size(); i++) {
			((ActionListener) actionListeners.get(i)).onActionStart();
		}
	}

	private void notifyDrag() {
		for (int i = 0; i < gestureListeners.size(); i++) {
			((GestureListener) gestureListeners.get(i)).onDrag(
					CanvasInfo.getTouchX(), CanvasInfo.getTouchY());
		}
	}

	private void notifyAnimationEnd() {
		for (int i = 0; i < animationListeners.size(); i++) {
			((AnimationListener) animationListeners.get(i)).onAnimationEnd();
		}
	}

	private void notifyActionEnd() {
		for (int i = 0; i < actionListeners.size(); i++) {
			((ActionListener) actionListeners.get(i)).onActionEnd();
		}
	}

	/**
	 * Gets the point read from CanvasInfo.getTouchPoint after consumeTouch in dispatchFrame.
	 */
	private void dispatchPosition(float x, float y) {
		for (int i = 0; i < positionListeners.size(); i++) {
			((PositionListener) positionListeners.get(i)).onPosition(x, y);
		}
	}

	private void dispatchUpdate() {
		for (int i = 0; i < updateListeners.size(); i++) {
			((UpdateListener) updateListeners.get(i)).onUpdate();
		}
	}

	private void notifyAnimationStart() {
		for (int i = 0; i < animationListeners.size(); i++) {
			((AnimationListener) animationListeners.get(i)).onAnimationStart();
		}
	}

	private void runFrameTasks() {
		if (!frameTasks.isEmpty()) {
			// Iterates over a copy of the values, so a task may add or remove frame tasks while
			// running without breaking this loop.
			for (Iterator i = new ArrayList(frameTasks.values()).iterator(); i.hasNext();) {
				Runnable task = (Runnable) i.next();
				// A null task can be stored through addFrameTask; it is skipped here.
				if (task != null) {
					task.run();
				}
			}
		}
	}

	private void dispatchGestureStart() {
		for (int i = 0; i < gestureListeners.size(); i++) {
			((GestureListener) gestureListeners.get(i)).onGestureStart(
					CanvasInfo.getTouchX(), CanvasInfo.getTouchY());
		}
	}

	public boolean isIconDragging() {
		return iconDragging;
	}

	/**
	 * Per frame, update listeners run first, then the scene update, then frame tasks, then a
	 * position event for a pending touch. An active gesture sends a start once, then a drag each
	 * frame, then an end when it stops. Action and animation listeners hear only changes of state.
	 */
	public void dispatchFrame() {
		dispatchUpdate();
		sceneHost.updateFrame();
		runFrameTasks();
		if (CanvasInfo.hasTouch()) {
			CanvasInfo.consumeTouch();
			float[] touchPoint = CanvasInfo.getTouchPoint();
			dispatchPosition(touchPoint[0], touchPoint[1]);
		}

		// Example: if isTouching is true in frames 1 to 3 and false in frame 4, frame 1 sends a
		// start, frames 2 and 3 send drags and frame 4 sends an end.
		if (CanvasInfo.isTouching()) {
			if (!gestureActive) {
				gestureActive = true;
				dispatchGestureStart();
			} else {
				notifyDrag();
			}
		} else if (gestureActive) {
			gestureActive = false;
			notifyGestureEnd();
		}

		// A drag lasting several frames gives one onActionStart on its first frame and one
		// onActionEnd on the first frame without it.
		if (CanvasInfo.isIconDragging()) {
			if (!iconDragging) {
				iconDragging = true;
				notifyActionStart();
			}
		} else if (iconDragging) {
			iconDragging = false;
			notifyActionEnd();
		}

		if (CanvasInfo.isDesktopEffectActive()) {
			if (!animationActive) {
				animationActive = true;
				notifyAnimationStart();
			}
		} else if (animationActive) {
			animationActive = false;
			notifyAnimationEnd();
		}
	}

	@Override
	public ScriptValue handleCommand(String command, ScriptValue... args) {
		if (ICON_DRAGGING_COMMAND.equals(command)) {
			return new ScriptValue(isIconDragging());
		}
		return null;
	}

	/**
	 * Removing an index with no task does nothing.
	 */
	public void removeFrameTask(int index) {
		frameTasks.remove(Integer.valueOf(index));
	}

	public void addFrameTask(int index, Runnable task) {
		frameTasks.put(Integer.valueOf(index), task);
	}

	public void addLifecycleListener(Lifecycle listener) {
		lifecycleListeners.add(listener);
	}

	public void addPositionListener(PositionListener listener) {
		positionListeners.add(listener);
	}

	public void addAnimationListener(AnimationListener listener) {
		animationListeners.add(listener);
	}

	public void addUpdateListener(UpdateListener listener) {
		updateListeners.add(listener);
	}

	public void addActionListener(ActionListener listener) {
		actionListeners.add(listener);
	}

	/**
	 * The index is written into the target before it goes to the scene host. Sensor targets are
	 * not held in this class, so clearListeners does not affect them.
	 */
	public void registerSensorListener(SensorTarget target, int index) {
		target.index = index;
		sceneHost.addSensorTarget(target);
	}

	public void addGestureListener(GestureListener listener) {
		gestureListeners.add(listener);
	}

	public void notifyResume() {
		for (int i = 0; i < lifecycleListeners.size(); i++) {
			((Lifecycle) lifecycleListeners.get(i)).onResume();
		}
	}

	public void notifyPause() {
		for (int i = 0; i < lifecycleListeners.size(); i++) {
			((Lifecycle) lifecycleListeners.get(i)).onPause();
		}
	}

	/**
	 * Position, gesture, update and lifecycle listeners and the frame tasks stay registered.
	 */
	public void clearListeners() {
		actionListeners.clear();
		animationListeners.clear();
	}
}
