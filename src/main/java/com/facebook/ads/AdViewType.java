package com.facebook.ads;

/**
 * Five kinds of ad view; each constant's ordinal follows its listed order.
 */
public enum AdViewType {
    DISPLAY,
    VIDEO,
    REWARDED_VIDEO,
    NATIVE,
    BROWSER
}
