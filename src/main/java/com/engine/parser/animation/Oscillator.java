/*
 * Produces a sine wave sampled one step at a time. Each step call stores the current sine times
 * amplitude, then advances the phase, and getValue reads that stored sample. Frequency, amplitude
 * and reverse come from theme properties via fromModel or from script commands via handleCommand.
 */
package com.engine.parser.animation;

import android.text.TextUtils;

import theme_engine.model.ThemeModel;
import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptCommandHandler;

public class Oscillator implements ScriptCommandHandler {
    private static final String FREQUENCY_KEY = "frequency";
    private static final String AMPLITUDE_KEY = "amplitude";
    private static final String REVERSE_KEY = "reverse";

	private static final String GET_VALUE_NAME = "getValue";
	private static final String STEP_NAME = "step";
	private static final String SET_FREQUENCY_NAME = "setFrequency";
	private static final String SET_AMPLITUDE_NAME = "setAmplitude";
	private static final String SET_REVERSE_NAME = "setReverse";

    private float output;
    private float amplitude; //振幅
    private double phase = 0; //相位
    private double phaseStep; //相位变化步长
    private static double PHASE_SCALE = 2*Math.PI/60; //相位单位 2pi/60
    /**
     * When false, step mirrors negative sine values to positive, so the output stays between 0 and
     * amplitude.
     */
    private boolean reverse = true; //负值反向
    
    public static Oscillator fromModel(Oscillator wave, ThemeModel theme) {
		String value = theme.getProperties().get(FREQUENCY_KEY);
		if(!TextUtils.isEmpty(value)) {
			wave.setFrequency(Float.parseFloat(value));
		}

		value = theme.getProperties().get(AMPLITUDE_KEY);
		if(!TextUtils.isEmpty(value)) {
			wave.setAmplitude(Float.parseFloat(value));
		}

		value = theme.getProperties().get(REVERSE_KEY);
		if(!TextUtils.isEmpty(value)) {
			wave.setReverse(Boolean.parseBoolean(value));
		}
		return wave;
	}
    
    public float getValue() {
    	return this.output;
    }

    public void setAmplitude(float amplitude) {
        this.amplitude = amplitude;
    }
    
    /**
     * The sample uses the phase before it advances, so the first step after creation gives sin(0)
     * = 0.
     */
    public void step() {
        double linear = Math.sin(phase);
        output = (float) ((reverse?linear:(linear<0?Math.abs(linear):linear)) * amplitude);
        phase += phaseStep;
    }
    
    /**
     * The phase step per call is 2π/60 × 1000/frequency. Frequency 1000 gives 2π/60, a full cycle
     * every 60 steps; frequency 500 gives 2π/30, a cycle every 30 steps.
     */
    public void setFrequency(float frequency) {
    	phaseStep = PHASE_SCALE * (1000.0f / frequency);
    }

    public void setReverse(boolean reverse) {
    	this.reverse = reverse;
    }

	/**
	 * Only getValue returns a value; each setter reads just the first argument.
	 */
	@Override
	public ScriptValue handleCommand(String funcName, ScriptValue... args) {
		ScriptValue ret = null;
		if (GET_VALUE_NAME.equals(funcName)) {
			ret = new ScriptValue(getValue());

		} else if (SET_FREQUENCY_NAME.equals(funcName)) {
			setFrequency(args[0].floatValue);

		} else if (STEP_NAME.equals(funcName)) {
			step();

		} else if (SET_AMPLITUDE_NAME.equals(funcName)) {
			setAmplitude(args[0].floatValue);

		} else if(SET_REVERSE_NAME.equals(funcName)) {
			setReverse(args[0].booleanValue);
		}
		return ret;
	}
}
