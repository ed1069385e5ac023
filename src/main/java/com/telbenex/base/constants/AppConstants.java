/*
 * Holds a false channel flag and a fixed channel code string.
 */
package com.telbenex.base.constants;

public class AppConstants {
	public static final boolean FLAG_CHANNEL_ENABLED = false;
	public static final String APP_CHANNEL_CODE = "0024025";
}
