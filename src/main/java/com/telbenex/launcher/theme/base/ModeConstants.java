/*
 * Three int constants with the values 0, 1 and 2.
 */
package com.telbenex.launcher.theme.base;

public interface ModeConstants {
    int MODE_ZERO = 0;
    int MODE_ONE = 1;
    int MODE_TWO = 2;
}
