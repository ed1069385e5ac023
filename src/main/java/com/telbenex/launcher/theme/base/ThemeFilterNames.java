/*
 * Five filter name constants, each value the lowercase form of its constant name.
 */
package com.telbenex.launcher.theme.base;

public interface ThemeFilterNames {
    static final String MORE = "more";
    static final String TORCH = "torch";
    static final String WIFI = "wifi";
    static final String DATA = "data";
    static final String ALL = "all";
}
