/*
 * Eases a current value toward a target, covering a fixed fraction of the remaining gap on each
 * step call, and can snap to the target once close enough. Speed and snap threshold come from
 * theme properties. Target changes and stepping come from script commands.
 */
package com.engine.parser.animation;

import android.text.TextUtils;

import theme_engine.model.ThemeModel;
import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptCommandHandler;

public class SmoothValue implements ScriptCommandHandler {
    private static final String CRITICAL_KEY = "critcal";
	private static final String SPEED_KEY = "speed";

	private static final String STEP_NAME = "step";
	private static final String GET_VALUE_NAME = "getValue";
	private static final String SET_TARGET_VALUE_NAME = "setTargetValue";
	private static final String SET_SPEED_NAME = "setSpeed";

    private float value;// 当前值
    private float target;// 目标值
    private float speed = 1f; //每单位offset增减速度
    /**
     * Zero turns off the snap in step.
     */
    private float threshold = 0f;
    
    public static SmoothValue fromModel(SmoothValue smooth, ThemeModel theme) {
		String attribute = theme.getProperties().get(SPEED_KEY);
		if(!TextUtils.isEmpty(attribute)) {
			smooth.setSpeed(Float.parseFloat(attribute));
		}

		attribute = theme.getProperties().get(CRITICAL_KEY);
		if(!TextUtils.isEmpty(attribute)) {
			smooth.setThreshold(Float.parseFloat(attribute));
		}
		return smooth;
	}

	public float getValue() {
    	return this.value;
    }
    
    public void setValue(float value) {
        this.value = value;
    }

    public void setTargetValue(float target) {
    	this.target = target;
    }
    
    public void setSpeed(float speed) {
    	this.speed = speed;
    }

    public void setThreshold(float threshold) {
    	this.threshold = threshold;
    }
    
    /**
     * With value 0, target 10, speed 0.5 and threshold 2, the steps give 5, then 7.5, then 8.75;
     * that last value is within 2 of 10, so it snaps to 10. Speed 1 reaches the target in one
     * step.
     */
    public void step() {
        if (value != target) {
            value += (target-value)*speed; //线性增减
            if(threshold != 0
            	&& (Math.abs(value-target) < threshold)) { //达到限值，直接将值置为目标值
            	value = target;
            }
        }
    }

	/**
	 * The threshold has no command here; only getValue returns a value.
	 */
	@Override
	public ScriptValue handleCommand(String funcName, ScriptValue... args) {
		ScriptValue ret = null;
		if (GET_VALUE_NAME.equals(funcName)) {
			ret = new ScriptValue(getValue());

		} else if (SET_TARGET_VALUE_NAME.equals(funcName)) {
			setTargetValue(args[0].floatValue);

		} else if (STEP_NAME.equals(funcName)) {
			step();

		} else if(SET_SPEED_NAME.equals(funcName)) {
			setSpeed(args[0].floatValue);
		}
		return ret;
	}
}
