/*
 * Runs a script-driven frame timeline over three lists of FrameControllers: fade-in, loop and
 * fade-out. addChild puts each child into the list selected by the last setDividingIndex, so a
 * script must set the index before adding each group. Each run call advances one shared
 * frameCounter. Fade-in plays first for fadeInAniFrame frames, then the counter restarts and the
 * loop list cycles every repeatFrameNumber frames, while fade-out frames, when enabled, follow the
 * same counter. The first run after construction, or after a fade-in or fade-out toggle, decides
 * which phases apply.
 */
package com.engine.parser.frame;

import com.engine.parser.builder.ThemeEngine;
import com.engine.parser.effects.Element;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import theme_engine.script.CommandParser.ScriptValue;

public class FrameGroup extends Element {

	private List loopFrames = new ArrayList();
	private List preFrames = new ArrayList();
	private List postFrames = new ArrayList();
	/**
	 * Loop period in frames; the counter wraps to 0 on reaching it.
	 */
	private int repeatFrameNumber = 500;

	/**
	 * Current dividing index; it defaults to the loop list, so children added without
	 * setDividingIndex go into loopFrames.
	 */
	private int group = 1;
	private int fadeInAniFrame = 0;

	private boolean drawFadeIn = true;
	private boolean drawFadeOut = false;
	private boolean looping = false;
	private boolean fadeInFinished = false;

	private boolean initialized = false;
	private int frameCounter = 0;

	public FrameGroup(ThemeEngine theme) {
		super(theme);
	}

	private void updateFrames(int frameIndex, List frames) {
		Iterator it = frames.iterator();
		while (it.hasNext()) {
			FrameController frame = (FrameController) it.next();
			frame.updateFrame(frameIndex);
		}
	}

	public void resetFrameIndex() {
		frameCounter = 0;
	}

	public void setRepeatFrameNumber(int repeatFrameNumber) {
		this.repeatFrameNumber = repeatFrameNumber;
	}

	public void setDrawFadeOut(boolean fadeout) {
		this.drawFadeOut = fadeout;
		// Makes the next run check again whether any fade-out frames exist.
		initialized = false;
	}

	public static final String COMMAND_ADD_CHILD = "addChild";
	public static final String COMMAND_SET_REPEAT_FRAME_NUMBER = "setRepeatFrameNumber";
	public static final String COMMAND_RESET_FRAME_INDEX = "resetFrameIndex";
	public static final String COMMAND_SET_DIVIDING_INDEX = "setDividingIndex";
	public static final String COMMAND_SET_DRAW_FADE_IN = "setDrawFadeIn";
	public static final String COMMAND_SET_DRAW_FADE_OUT = "setDrawFadeOut";
	public static final String COMMAND_SET_FADE_IN_ANI_FRAME = "setFadeInAniFrame";
	public static final String COMMAND_GET_DRAW_FADE_IN_FINISH = "getDrawFadeInFinish";

	@Override
	public ScriptValue handleCommand(String cmd, ScriptValue... args) {
		if (COMMAND_ADD_CHILD.equals(cmd)) {
			// Each argument's objectValue must be a FrameController, or the cast fails.
			for (int i = 0; i < args.length; i++) {
				addFrame((FrameController) args[i].objectValue);
			}
		} else if (COMMAND_SET_REPEAT_FRAME_NUMBER.equals(cmd)) {
			setRepeatFrameNumber((int) args[0].floatValue);
		} else if (COMMAND_RESET_FRAME_INDEX.equals(cmd)) {
			resetFrameIndex();
		} else if (COMMAND_SET_DIVIDING_INDEX.equals(cmd)) {
			setDividingIndex((int) args[0].floatValue);
		} else if (COMMAND_SET_DRAW_FADE_IN.equals(cmd)) {
			setDrawFadeIn(args[0].booleanValue);
		} else if (COMMAND_SET_DRAW_FADE_OUT.equals(cmd)) {
			setDrawFadeOut(args[0].booleanValue);
		} else if (COMMAND_SET_FADE_IN_ANI_FRAME.equals(cmd)) {
			setFadeInAniFrame((int) args[0].floatValue);
		} else if (COMMAND_GET_DRAW_FADE_IN_FINISH.equals(cmd)) {
			return new ScriptValue(isFadeInFinished());
		} else {
			return super.handleCommand(cmd, args);
		}
		return null;
	}

	@Override
	public void run() {
		super.run();

		if (!initialized) {
			// With no fade-in frames or a zero length, fade-in is skipped and looping starts at
			// once.
			if (preFrames.size() == 0 || fadeInAniFrame == 0) {
				drawFadeIn = false;
				fadeInFinished = true;
				looping = true;
			}

			if (postFrames.size() == 0) {
				drawFadeOut = false;
			}

			initialized = true;
		}

		if (drawFadeIn) {
			// At the end of fade-in, for example a counter of 30 with fadeInAniFrame 30, the
			// counter resets to 0 and the pre frames and then the loop frames are both updated
			// with frame 0 in this same call.
			if (frameCounter >= fadeInAniFrame) {
				frameCounter = 0;
				drawFadeIn = false;
				looping = true;
				fadeInFinished = true;
			}
			updateFrames(frameCounter, preFrames);
		}

		if (looping) {
			if (frameCounter >= repeatFrameNumber) {
				frameCounter = 0;
			}
			// While fade-in is still on, loop frames get -1, which lies outside any non-negative
			// range and keeps them hidden.
			if (drawFadeIn) {
				updateFrames(-1, loopFrames);
			} else {
				updateFrames(frameCounter, loopFrames);
			}
		}

		if (drawFadeOut) {
			updateFrames(frameCounter, postFrames);
		}

		// The counter advances exactly once per run, whichever phases are active.
		frameCounter++;
	}

	// The dividing index picks the group: 0 fade-in, 1 loop, 2 fade-out
	public void addFrame(FrameController frame) {
		// An index outside 0 to 2 puts the controller in no list, yet its target is still added as
		// a child below.
		switch (group) {
		case 0:
			preFrames.add(frame);
			break;
		case 1:
			loopFrames.add(frame);
			break;
		case 2:
			postFrames.add(frame);
			break;
		}
		super.addChild(frame.getTarget());
	}

	public void setDrawFadeIn(boolean drawFadeIn) {
		this.drawFadeIn = drawFadeIn;
		if (this.drawFadeIn) {
			fadeInFinished = false;
			// Turning fade-in on reopens the start-up check in run.
			initialized = false;
		}

	}

	public void setFadeInAniFrame(int frameCount) {
		this.fadeInAniFrame = frameCount;
	}

	public void setDividingIndex(int index) {
		group = index;
	}

	public boolean isFadeInFinished() {
		return fadeInFinished;
	}

}
