/*
 * Wraps a scene object so it is visible only inside a frame range set by the script command
 * setFrame, and forwards every other command to the wrapped target. updateFrame shows the target
 * for frames from startFrame through endFrame inclusive and hides it otherwise. On the exact start
 * frame it either snapshots or restores the target's position, rotation, scale, alpha and
 * animators, so each pass through the range can begin from the same state.
 */
package com.engine.parser.frame;

import com.cmcm.gl.engine.math.Vector3;
import com.engine.parser.action.Action;
import com.engine.parser.builder.ThemeEngine;
import com.engine.parser.effects.SceneObject;

import java.util.ArrayList;

import theme_engine.script.ScriptCommandHandler;
import theme_engine.script.CommandParser.ScriptValue;

public class FrameController implements ScriptCommandHandler {
	private int startFrame;
	private int endFrame;

	private ScriptCommandHandler target;

	private FrameState stateA;
	private FrameState stateB;
	ArrayList frames;

	private Vector3 savedPosition;
	private Vector3 savedRotation;
	private Vector3 savedScale;
	private float savedAlpha;

	public FrameController(ThemeEngine theme, ScriptCommandHandler target) {
		this.target = target;
		// Starting hidden goes through handleCommand, which forwards to target, so target must be
		// assigned first.
		hide();
	}

	private void show() {
		handleCommand("setVisible", new ScriptValue(true));
	}

	private void setRange(int start, int end) {
		this.startFrame = start;
		this.endFrame = end;
	}

	private void hide() {
		handleCommand("setVisible", new ScriptValue(false));
	}

	// The first call saves the target's state; later calls restore it
	private void syncState() {
		// savedPosition doubles as the flag that a snapshot exists; every other saved field is
		// written in the same branch.
		if (savedPosition == null) {
			this.savedPosition = ((SceneObject) target).getPosition().copy();
			this.savedRotation = ((SceneObject) target).getRotation().copy();
			this.savedScale = ((SceneObject) target).getScale().copy();
			this.savedAlpha = ((SceneObject) target).getAlpha();
			// The animator list is cloned so the snapshot keeps a list of its own, separate from
			// the target's.
			this.frames = (ArrayList) ((SceneObject) target).getAnimators().clone();
		} else {
			((SceneObject) target).getPosition().x = this.savedPosition.x;
			((SceneObject) target).getPosition().y = this.savedPosition.y;
			((SceneObject) target).getPosition().z = this.savedPosition.z;
			((SceneObject) target).getRotation().x = this.savedRotation.x;
			((SceneObject) target).getRotation().y = this.savedRotation.y;
			((SceneObject) target).getRotation().z = this.savedRotation.z;
			((SceneObject) target).getScale().x = this.savedScale.x;
			((SceneObject) target).getScale().y = this.savedScale.y;
			((SceneObject) target).getScale().z = this.savedScale.z;
			((SceneObject) target).setAlpha(this.savedAlpha);
			((SceneObject) target).clearAnimators();
		}

		// Runs on both paths; on the restore path it refills the animators after clearAnimators.
		for (int i = 0; i < frames.size(); i++) {
			((SceneObject) target).addAnimator((Action) frames.get(i));
		}
	}

	public SceneObject getTarget() {
		return (SceneObject) target;
	}

	public static final String SET_FRAME_COMMAND = "setFrame";

	@Override
	public ScriptValue handleCommand(String cmd, ScriptValue... args) {
		if (SET_FRAME_COMMAND.equals(cmd)) {
			// Needs at least two arguments; float values are truncated toward zero, so
			// setFrame(10.9, 20) gives the range 10 to 20.
			setRange((int) (args[0].floatValue), (int) (args[1].floatValue));
			return null;
		}
		// Every command other than setFrame, including setVisible from show and hide, goes to the
		// target.
		return target.handleCommand(cmd, args);
	}

	public void updateFrame(int currentFrame) {
		// Inclusive range: with start 10 and end 20, frames 10 through 20 show, while 21 or -1
		// hides.
		if (currentFrame >= startFrame && currentFrame <= endFrame) {
			show();
			// The sync runs only on the exact start frame; if that frame is skipped, the target
			// keeps whatever state the previous pass left.
			if (currentFrame == startFrame) {
				syncState();
			}
		} else {
			hide();
		}
	}

}
