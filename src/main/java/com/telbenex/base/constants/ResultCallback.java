/*
 * Single-method callback that receives a success flag, a message and string arguments.
 */
package com.telbenex.base.constants;

public interface ResultCallback {
	void onResult(boolean result, String msg, String[] args);
}
