/*
 * Two int constants whose values, 1 and 2, match their names.
 */
package com.telbenex.launcher.theme.base;

public interface ThemeLayoutConstants {
    public static final int VALUE_TWO = 2;
    public static final int VALUE_ONE = 1;
}
