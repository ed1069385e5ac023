/*
 * Answers script math commands by their exact name. The commands are trigonometry and its
 * inverses, abs, degree and radian conversion, a pi constant and a random integer. Each branch
 * computes with Math in double, narrows the result to float and wraps it in a ScriptValue. Names
 * that match no branch return null.
 */
package com.engine.parser.builder;

import java.util.Random;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptCommandHandler;

public class MathFunctions implements ScriptCommandHandler {

    /**
     * One static Random is shared by every instance and every script that asks for getRandom.
     */
    private static final Random random = new Random();

    // Random whole number in [0, range), returned as a float for scripts.
    public static final float randomInt(int range) {

        // Random.nextInt throws IllegalArgumentException when range is zero or negative; the int
        // result widens to float on return.
        return random.nextInt(range);
    }

    @Override
    public ScriptValue handleCommand(String name, ScriptValue... params) {
        // Every command except getPI reads params[0], so callers must pass at least one value for
        // those names.
        if (name.equals("sin")) {
            return new ScriptValue((float) Math.sin(params[0].floatValue));
        } else if (name.equals("cos")) {
            return new ScriptValue((float) Math.cos(params[0].floatValue));
        } else if (name.equals("tan")) {
            return new ScriptValue((float) Math.tan(params[0].floatValue));
        } else if (name.equals("arcsin")) {
            // Math.asin and Math.acos return NaN for inputs outside -1 to 1, and that NaN reaches
            // the script as a float.
            return new ScriptValue((float) Math.asin(params[0].floatValue));
        } else if (name.equals("arccos")) {
            return new ScriptValue((float) Math.acos(params[0].floatValue));
        } else if (name.equals("arctan")) {
            return new ScriptValue((float) Math.atan(params[0].floatValue));
        } else if ("getPI".equals(name)) {
            return new ScriptValue((float) Math.PI);
        } else if ("abs".equals(name)) {
            return new ScriptValue(Math.abs(params[0].floatValue));
        } else if ("toDegrees".equals(name)) {
            return new ScriptValue((float) Math.toDegrees(params[0].floatValue));
        } else if ("toRadians".equals(name)) {
            return new ScriptValue((float) Math.toRadians(params[0].floatValue));
        } else if ("getRandom".equals(name)) {
            // The float argument is truncated toward zero first, so getRandom(6.7) becomes
            // randomInt(6) and yields 0 to 5.
            return new ScriptValue(randomInt((int) params[0].floatValue));
        }
        return null;
    }

}
