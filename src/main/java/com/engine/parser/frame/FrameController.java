package com.engine.parser.frame;

import com.cmcm.gl.engine.math.Vector3;
import com.engine.parser.action.Action;
import com.engine.parser.builder.ThemeEngine;
import com.engine.parser.effects.SceneObject;

import java.util.ArrayList;

import theme_engine.script.ScriptCommandHandler;
import theme_engine.script.CommandParser.ScriptValue;

/**
 * This class handles "setFrame" itself and forwards every other command to target, which must be a
 * SceneObject for the casts below.
 */
public class FrameController implements ScriptCommandHandler {
	private int startFrame;
	private int endFrame;

	private ScriptCommandHandler target;

	private FrameState stateA;
	private FrameState stateB;
	ArrayList frames;

	private Vector3 cachedFirst;
	private Vector3 cachedSecond;
	private Vector3 cachedThird;
	private float cachedAlpha;

	public FrameController(ThemeEngine theme, ScriptCommandHandler target) {
		// The target must be set before hide(), because hide() goes through handleCommand to the
		// target.
		this.target = target;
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
		if (cachedFirst == null) {
			this.cachedFirst = ((SceneObject) target).getPosition().copy();
			this.cachedSecond = ((SceneObject) target).getRotation().copy();
			this.cachedThird = ((SceneObject) target).getScale().copy();
			this.cachedAlpha = ((SceneObject) target).getAlpha();
			// clone copies the list only, so the same Action objects are re-added on every
			// restore.
			this.frames = (ArrayList) ((SceneObject) target).getAnimators().clone();
		} else {
			((SceneObject) target).getPosition().x = this.cachedFirst.x;
			((SceneObject) target).getPosition().y = this.cachedFirst.y;
			((SceneObject) target).getPosition().z = this.cachedFirst.z;
			((SceneObject) target).getRotation().x = this.cachedSecond.x;
			((SceneObject) target).getRotation().y = this.cachedSecond.y;
			((SceneObject) target).getRotation().z = this.cachedSecond.z;
			((SceneObject) target).getScale().x = this.cachedThird.x;
			((SceneObject) target).getScale().y = this.cachedThird.y;
			((SceneObject) target).getScale().z = this.cachedThird.z;
			((SceneObject) target).setAlpha(this.cachedAlpha);
			((SceneObject) target).clearAnimators();
		}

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
			// Script numbers arrive as floats and are truncated to int.
			setRange((int) (args[0].floatValue), (int) (args[1].floatValue));
			return null;
		}
		return target.handleCommand(cmd, args);
	}

	public void updateFrame(int currentFrame) {
		// The range is inclusive: start 10 and end 20 show frames 10 through 20. Each entry at
		// startFrame replays from the state saved on the first entry.
		if (currentFrame >= startFrame && currentFrame <= endFrame) {
			show();
			if (currentFrame == startFrame) {
				syncState();
			}
		} else {
			hide();
		}
	}

}
