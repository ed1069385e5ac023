/*
 * Constant build settings for the parser package: a debug flag, an empty-string constant, version
 * code and name, package name and build type.
 */
package com.engine.parser;

public final class ThemeConfig {
	public static final boolean DEBUG = false;

	public static final String EMPTY_STRING = "";

	public static final int VERSION_CODE = 1;

	public static final String PACKAGE_NAME = "com.engine.parser";

	public static final String VERSION_NAME = "1.0";

	public static final String BUILD_TYPE = "release";

}
