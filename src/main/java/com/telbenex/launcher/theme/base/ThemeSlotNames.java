/*
 * Eight slot name constants, each value the lowercase snake_case form of its constant name.
 */
package com.telbenex.launcher.theme.base;

public interface ThemeSlotNames {
    static final String ADD = "add";
    static final String ADD_BLACK = "add_black";
    static final String ADD_WHITE = "add_white";
    static final String DEFAULT = "default";
    static final String DEFAULT_INVERSE = "default_inverse";
    static final String CURRENT = "current";
    static final String CURRENT_INVERSE = "current_inverse";
    static final String ADD_INVERSE = "add_inverse";
}
