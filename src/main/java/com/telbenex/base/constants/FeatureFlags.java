package com.telbenex.base.constants;

public class FeatureFlags {

	public static final boolean FLAG_ENABLED;

	/**
	 * Compile-time constant: callers inline this value, so changing it means recompiling them.
	 */
	public static final boolean FLAG_LEGACY_MODE = false;

	public static final boolean FLAG_THEME_PREVIEW = false;

	public static final boolean FLAG_SHOW_AD = true;

	public static final boolean FLAG_SHOW_BANNER;

	public static final boolean FLAG_USE_CACHE;

	/**
	 * Default theme name
	 */

	public static final String DEFAULT_THEME_NAME = "themedefault";

	// Assigned at class initialization, so these are not compile-time constants
	static {
		FLAG_ENABLED = true;
		FLAG_SHOW_BANNER = true;
		FLAG_USE_CACHE = true;
	}
}
