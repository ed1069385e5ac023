/*
 * Holds an ordered list of animations, each a type plus an argument string, and a repeat count,
 * then builds them into one SequenceAction of TimedActions. Entries come from theme properties via
 * fromModel or from script commands via handleCommand. getAnimator builds a fresh action from the
 * current entries on every call.
 */
package com.engine.parser.animation;

import android.text.TextUtils;

import com.engine.parser.action.SequenceAction;
import com.engine.parser.action.TimedAction;

import java.util.ArrayList;

import theme_engine.model.ThemeModel;
import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptCommandHandler;

public class AnimationSequence implements ScriptCommandHandler {
	private static final String ANIM_REPEAT_KEY = "animRepeat";
	private static final String ANIM_ARGS_KEY = "animArgs";
	private static final String ANIM_TYPE_KEY = "animType";
	private static final String ANIM_NUM_KEY = "animNum";
	private static final String ANIM_OBJ_KEY = "animObj";

	private static final String ADD_ANIMATION_NAME = "addAnimation";
	private static final String ADD_ANIMATORS_NAME = "addAnimators";
	private static final String SET_REPEAT_NAME = "setRepeat";
	private static final String GET_ANIMATOR_NAME = "getAnimator";

	/**
	 * Parallel to animArgs: index i of both lists forms one animation, so the two lists must grow
	 * together.
	 */
	private ArrayList animTypes;
	private ArrayList animArgs;
	private int repeatCount;

	public AnimationSequence() {
		animTypes = new ArrayList();
		animArgs = new ArrayList();
		repeatCount = 0;
	}

	/**
	 * With animNum 2, reads animType0/animArgs0 and animType1/animArgs1, adding values even when
	 * they are absent. Without animNum, it adds the single unnumbered pair only if both parts are
	 * non-empty. The new lists replace the sequence's own, and animRepeat defaults to 0.
	 */
	public static AnimationSequence fromModel(AnimationSequence sequence, ThemeModel theme) {
		ArrayList animObjects = new ArrayList();
		ArrayList types = new ArrayList();
		ArrayList args = new ArrayList();
		int repeat;
		String animNum = theme.getProperties().get(ANIM_NUM_KEY);
		if (!TextUtils.isEmpty(animNum)) {
			int num = Integer.parseInt(animNum);
			for (int i = 0; i < num; i++) {
				String typeKey = ANIM_TYPE_KEY + i;
				String argsKey = ANIM_ARGS_KEY + i;
				String type = theme.getProperties().get(typeKey);
				String arg = theme.getProperties().get(argsKey);
				types.add(type);
				args.add(arg);
			}
		} else {
			String type = theme.getProperties().get(ANIM_TYPE_KEY);
			String arg = theme.getProperties().get(ANIM_ARGS_KEY);
			if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(arg)) {
				types.add(type);
				args.add(arg);
			}
		}
		String repeatVal = theme.getProperties().get(ANIM_REPEAT_KEY);
		if (!TextUtils.isEmpty(repeatVal)) {
			repeat = Integer.parseInt(repeatVal);
		} else {
			repeat = 0;
		}
		sequence.setAnimations(types, args, repeat);
		return sequence;
	}

	/**
	 * Pairs are parsed in list order, so the first animation added comes first in the sequence.
	 */
	public TimedAction createAnimatorSet() {
		ArrayList actions = new ArrayList();

		for (int i = 0; i < animTypes.size(); i++) {
			TimedAction action = TimedAction.parse((String) animTypes.get(i), (String) animArgs.get(i));
			actions.add(action);

		}
		return new SequenceAction(actions, repeatCount);
	}

	/**
	 * Only getAnimator returns a value; unknown names are ignored and give null. Both add commands
	 * share one handler.
	 */
	@Override
	public ScriptValue handleCommand(String funcName, ScriptValue... args) {
		ScriptValue ret = null;
		if (GET_ANIMATOR_NAME.equals(funcName)) {
			ret = (ScriptValue) (new ScriptValue(ScriptValue.TYPE_OBJECT, createAnimatorSet())).clone();

		} else if (ADD_ANIMATORS_NAME.equals(funcName)) {
			addAnimation(args);

		} else if (ADD_ANIMATION_NAME.equals(funcName)) {
			addAnimation(args);

		} else if (SET_REPEAT_NAME.equals(funcName)) {
			// The float argument is truncated, so 2.9 sets a repeat count of 2.
			setRepeatCount((int) args[0].floatValue);
		}
		return ret;
	}

	public void setAnimations(ArrayList animations, ArrayList args, int repeat) {
		animTypes = animations;
		animArgs = args;
		repeatCount = repeat;
	}

	public void setRepeatCount(int repeat) {
		repeatCount = repeat;
	}

	/**
	 * The first value's string is the type, and later values become comma-joined floats: ("alpha",
	 * 0, 1, 500) stores "0.0,1.0,500.0". A single value stores an empty string.
	 */
	public void addAnimation(ScriptValue... values) {
		if (values != null) {
			String animType = values[0].stringValue;
			String args = "";
			for (int i = 1; i < values.length; i++) {
				args += values[i].floatValue;
				if (i != values.length - 1) {
					args += ",";
				}
			}
			animTypes.add(animType);
			animArgs.add(args);
		}
	}
}
