/*
 * Three states for a theme; their ordinals follow declaration order.
 */
package com.telbenex.launcher.theme.base;

public enum ThemeState {
    UnInstall,
    NeedUpdate,
    CanApply
}
