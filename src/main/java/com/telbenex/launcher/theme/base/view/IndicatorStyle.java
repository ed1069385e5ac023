package com.telbenex.launcher.theme.base.view;

/**
 * The two images of one page indicator dot: for the current page and for the others.
 */
public class IndicatorStyle {
    final int currentRes;
    final int defaultRes;

    public IndicatorStyle(int currentRes, int defaultRes) {
        this.currentRes = currentRes;
        this.defaultRes = defaultRes;
    }
}
