package com.engine.parser.theme.config;

/**
 * Named flag values 0, 1 and 2.
 */
public interface ThemeFlags {
    int VALUE_ZERO = 0;
    int VALUE_ONE = 1;
    int VALUE_TWO = 2;
}
