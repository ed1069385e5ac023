package com.engine.parser.animation;

import android.text.TextUtils;

import java.util.Map;

import theme_engine.model.ThemeModel;
import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptCommandHandler;

/**
 * Damped value controller with smoothing behavior
 * Used for smooth animations and transitions in themes
 */
public class DampedValue implements ScriptCommandHandler {

	private static final String LIMIT_RANGE_KEY = "limitRange";
	private static final String SPEED_KEY = "speed";

	// Commands
	private static final String SET_TARGET_VALUE_ROTATION_CMD = "setTargetValueRotation";
	private static final String SET_LIMIT_RANGE_CMD = "setLimitRange";
	private static final String STEP_CMD = "step";
	private static final String SET_TARGET_VALUE_CMD = "setTargetValue";
	private static final String GET_VALUE_CMD = "getValue";
	private static final String SET_SPEED_CMD = "setSpeed";

	// State
	private float value;
	private float speed = 1;
	private float lastInput;
	/**
	 * The first target only records the baseline in lastInput and leaves delta at 0.
	 */
	private boolean first = true;
	/**
	 * Offset of the latest target from lastInput, not an absolute target; step moves value towards
	 * it.
	 */
	private float delta;
	private float minLimit;
	private float maxLimit;
	private boolean limitEnabled = false;

	/**
	 * Apply attributes from model
	 */
	public static DampedValue applyAttributes(DampedValue damped, ThemeModel model) {
		Map<String, String> attrs = model.getProperties();
		String value = attrs.get(SPEED_KEY);
		if (!TextUtils.isEmpty(value)) {
			damped.setSpeed(Float.parseFloat(value));
		}
		value = attrs.get(LIMIT_RANGE_KEY);
		if (!TextUtils.isEmpty(value)) {
			String[] parts = value.split(",");
			damped.setLimitRange(Float.parseFloat(parts[0]),
					Float.parseFloat(parts[1]));
		}
		return damped;
	}

	/**
	 * Get current smoothed value
	 */
	public float getValue() {
		return value;
	}

	/**
	 * Set target value - controller will move towards this value
	 */
	public void setTargetValue(float target) {
		if (first) {
			first = false;
			lastInput = target;
		} else {
			// lastInput moves only when the delta is clamped. Example: limits -10..10, lastInput
			// 0, target 25 gives delta 10 and lastInput 15, so later targets are measured from 15.
			delta = target - lastInput;
			if (limitEnabled) {
				if (delta < minLimit) {
					delta = minLimit;
					lastInput = target - delta;
				} else if (delta > maxLimit) {
					delta = maxLimit;
					lastInput = target - delta;
				}
			}
		}
	}

	@Override
	public ScriptValue handleCommand(String command, ScriptValue... arg) {
		if (GET_VALUE_CMD.equals(command)) {
			return new ScriptValue(getValue());
		} else if (SET_TARGET_VALUE_CMD.equals(command)) {
			setTargetValue(arg[0].floatValue);
		} else if (STEP_CMD.equals(command)) {
			step();
		} else if (SET_SPEED_CMD.equals(command)) {
			setSpeed(arg[0].floatValue);
		} else if (SET_LIMIT_RANGE_CMD.equals(command)) {
			setLimitRange(arg[0].floatValue, arg[1].floatValue);
		} else if (SET_TARGET_VALUE_ROTATION_CMD.equals(command)) {
			setTargetValueRotation(arg[0].floatValue);
		}
		return null;
	}

	/**
	 * Update the value using damped interpolation
	 */
	public void step() {
		// Each call closes the fraction speed of the gap. Example: speed 0.5, value 0, delta 10
		// gives 5, 7.5, 8.75.
		value += (delta - value) * speed;
	}

	/**
	 * Set the speed of value transition (0-1, where 1 = instant)
	 */
	public void setSpeed(float speed) {
		this.speed = speed;
	}

	/**
	 * Set the allowed range of delta changes
	 */
	public void setLimitRange(float min, float max) {
		minLimit = min;
		maxLimit = max;
		// Once set, clamping stays on; nothing here turns it off.
		limitEnabled = true;
	}

	/**
	 * Directly set the value (bypasses smoothing)
	 */
	public void setValue(float value) {
		this.value = value;
	}

	/**
	 * Set target value with shortest angle path for rotation
	 */
	public void setTargetValueRotation(float target) {
		// Choose shortest path for rotation animations
		if (!first) {
			float degree;
			if (target < lastInput) {
				degree = target + 360;
			} else {
				degree = target - 360;
			}
			if (Math.abs(degree - lastInput) < Math.abs(target - lastInput)) {
				target = degree;
			}
		}
		setTargetValue(target);
	}

}
