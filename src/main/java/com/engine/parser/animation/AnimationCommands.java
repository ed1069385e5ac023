/*
 * Turns script creation commands into live objects: handleCommand matches the command name, and
 * the matching factory builds an interpolator, image, particle effect, timer, animator or
 * container from the argument values. register then stores that object in the host script's
 * registry under a fresh id. Every factory returns a ScriptValue of type "ref" holding that id, so
 * later script calls reach the object through the registry rather than directly. Unknown command
 * names yield null.
 */
package com.engine.parser.animation;

import com.engine.parser.builder.ThemeEngine;
import com.engine.parser.builder.effects.ImageWidget;
import com.engine.parser.effects.Particle2DEffect;
import com.engine.parser.frame.FrameController;
import com.engine.parser.frame.FrameGroup;

import java.util.ArrayList;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptCommandHandler;

/**
 * Animation commands handler for the Theme Engine script system
 * Manages creation and configuration of animation and UI elements
 */
public class AnimationCommands implements ScriptCommandHandler {

	// Script command names
	private static final String FRAME_CMD = "ObjectAnimatorContainer";
	private static final String TIMING_ANIMATION_CMD = "TimingAnimation";
	private static final String D_VALUE_INTERPOLATOR_CMD = "DValueInterpolator";
	private static final String IMAGE_CMD = "Image";
	private static final String VALUE_INTERPOLATOR_CMD = "ValueInterpolator";
	private static final String FRAME_CONTROLLER_CMD = "ObjectAnimator";
	private static final String TIMER_CMD = "Timer";
	private static final String PARTICLE_2D_CMD = "Particle2D";

	private ThemeEngine host;
	/**
	 * Per-instance sequence number mixed into generated ids; it wraps back to 0 after 99999999.
	 */
	private long idCounter = 0;

	public AnimationCommands(ThemeEngine host) {
		this.host = host;
	}

	private ScriptValue createImage(String decl, ScriptValue... arg) {
		String id = register(decl, new ImageWidget(host, arg[0].floatValue,
				arg[1].floatValue));
		return new ScriptValue("ref", id);
	}

	private ScriptValue createDValueInterpolator(String decl,
			ScriptValue... arg) {
		DampedValue dv = new DampedValue();
		// A null argument array keeps the defaults; a non-null one must hold at least three
		// values: the speed, then the lower and upper limit.
		if (arg != null) {
			dv.setSpeed(arg[0].floatValue);
			dv.setLimitRange(arg[1].floatValue, arg[2].floatValue);
		}
		String id = register(decl, dv);
		return new ScriptValue("ref", id);
	}

	private ScriptValue createParticle2D(String decl, ScriptValue... arg) {
		Particle2DEffect particle = new Particle2DEffect(host, arg[0].stringValue,
				(int) arg[1].floatValue);
		// The effect is committed before it is registered, so scripts only ever get a reference to
		// a committed effect.
		particle.commit();
		String id = register(decl, particle);
		return new ScriptValue("ref", id);
	}

	private ScriptValue createTimer(String decl, ScriptValue... arg) {
		CommandTimer timer = new CommandTimer();
		timer.setListener(host);
		timer.setScheduler(host.getScript());
		String id = register(decl, timer);
		return new ScriptValue("ref", id);
	}

	private String register(String decl, ScriptCommandHandler handler) {
		// Ids join the current time in milliseconds, the counter and the command name: time 5000,
		// counter 42 and "Timer" give "500042Timer".
		String newId = new StringBuilder().append(System.currentTimeMillis())
				.append(idCounter).append(decl).toString();
		idCounter++;
		if (idCounter > 99999999)
			idCounter = 0;
		host.getScript().getRegistry().register(newId, handler);
		return newId;
	}

	private ScriptValue createObjectAnimator(String decl,
			ScriptValue... arg) {
		FrameController fc = new FrameController(host,
				(ScriptCommandHandler) arg[0].objectValue);
		String id = register(decl, fc);
		return new ScriptValue("ref", id);
	}

	private ScriptValue createValueInterpolator(String decl,
			ScriptValue... arg) {
		SmoothValue sv = new SmoothValue();
		// With arguments present, the first is the speed and the second the threshold, so both
		// must be supplied.
		if (arg != null) {
			sv.setSpeed(arg[0].floatValue);
			sv.setThreshold(arg[1].floatValue);
		}
		String id = register(decl, sv);
		return new ScriptValue("ref", id);
	}

	private ScriptValue createObjectAnimatorContainer(String decl,
			ScriptValue... arg) {
		FrameGroup fg = new FrameGroup(host);
		String id = register(decl, fg);
		return new ScriptValue("ref", id);
	}

	private ScriptValue createTimingAnimation(String decl,
			ScriptValue... arg) {
		AnimationSequence ta = new AnimationSequence();
		if (arg != null) {
			int repeat = 0;
			int size = arg.length;
			ArrayList<String> commands = new ArrayList<String>();
			ArrayList<String> interpolator = new ArrayList<String>();
			for (int i = 0; i < size; i++) {
				// Each entry is "<name> <params>", split at the first space
				String item = arg[i].stringValue;
				// Every entry needs at least one space, because indexOf returns -1 otherwise and
				// substring(0, -1) throws.
				int space = item.indexOf(' ');
				String[] parts = { item.substring(0, space),
						item.substring(space + 1) };
				// A "Repeat N" entry only sets the repeat count and is not added to either list; a
				// later one overrides an earlier one.
				if (parts[0].equals("Repeat")) {
					repeat = Integer.parseInt(parts[1]);
					continue;
				}
				// Remaining spaces become commas, so "Rotate 0 360 500" gives the command "Rotate"
				// and the parameters "0,360,500"; the two lists stay index-aligned.
				parts[1] = parts[1].replace(' ', ',');
				commands.add(parts[0]);
				interpolator.add(parts[1]);
			}
			ta.setAnimations(commands, interpolator, repeat);
		}
		String id = register(decl, ta);
		return new ScriptValue("ref", id);
	}

	@Override
	public ScriptValue handleCommand(String command, ScriptValue... arg) {
		if (D_VALUE_INTERPOLATOR_CMD.equals(command))
			return createDValueInterpolator(command, arg);
		else if (VALUE_INTERPOLATOR_CMD.equals(command))
			return createValueInterpolator(command, arg);
		else if (FRAME_CONTROLLER_CMD.equals(command))
			return createObjectAnimator(command, arg);
		else if (IMAGE_CMD.equals(command))
			return createImage(command, arg);
		else if (FRAME_CMD.equals(command))
			return createObjectAnimatorContainer(command, arg);
		else if (TIMER_CMD.equals(command)) {
			return createTimer(command, arg);
		} else if (TIMING_ANIMATION_CMD.equals(command)) {
			return createTimingAnimation(command, arg);
		} else if (PARTICLE_2D_CMD.equals(command)) {
			return createParticle2D(command, arg);
		}
		return null;
	}

}
