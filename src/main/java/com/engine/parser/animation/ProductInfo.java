/*
 * Tracks one product state in a static field shared by every instance; setState writes it, and
 * isActive and the getProductId script command read it.
 */
package com.engine.parser.animation;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptCommandHandler;

/**
 * Holds the product state and answers the getProductId script command
 */
public class ProductInfo implements ScriptCommandHandler {

	private static final String GET_PRODUCT_ID_CMD = "getProductId";

	public static int STATE_INACTIVE = 0;
	public static int STATE_ACTIVE = 1;

	private static int state = STATE_INACTIVE;

	public static void setState(int state) {
		ProductInfo.state = state;
	}

	public static boolean isActive() {
		return state == STATE_ACTIVE;
	}

	@Override
	public ScriptValue handleCommand(String command, ScriptValue... arg) {
		if (GET_PRODUCT_ID_CMD.equals(command)) {
			// Returns the state number itself, 0 or 1 by the constants, though setState accepts
			// any int.
			return new ScriptValue(state);
		}
		return null;
	}

}
