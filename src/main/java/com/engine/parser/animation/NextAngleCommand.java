/*
 * Answers the nextAngle script command with the angle that is equivalent to the second argument
 * and lies nearest the first.
 */
package com.engine.parser.animation;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptCommandHandler;

/**
 * Command to get the shortest angular path between two values
 */
public class NextAngleCommand implements ScriptCommandHandler {

	private static final String COMMAND_NEXT_ANGLE = "nextAngle";

	public static float shortestAngle(float current, float next) {
		float diff = (next - current) % 360;
		// True when |diff| is at least 180, since % 180 then changes it; for example, current 350
		// and next 10 give -340, which shifts to 20, so 370 is returned.
		if (diff != diff % 180) {
			diff = diff < 0 ? diff + 360 : diff - 360;
		}
		return current + diff;
	}

	@Override
	public ScriptValue handleCommand(String command, ScriptValue... arg) {
		if (COMMAND_NEXT_ANGLE.equals(command)) {
			return new ScriptValue(shortestAngle(arg[0].floatValue,
					arg[1].floatValue));
		}
		return null;
	}

}
