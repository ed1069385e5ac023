package com.engine.parser.theme.config;

/**
 * Named flag values 0, 1 and 2. KEY_CONFIGS is the key of the config map in the theme data that
 * ThemeConfigUtils.load returns.
 */
public interface ThemeFlags {
    int VALUE_ZERO = 0;
    int VALUE_ONE = 1;
    int KEY_CONFIGS = 2;
}
