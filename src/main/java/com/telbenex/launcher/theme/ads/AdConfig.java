package com.telbenex.launcher.theme.ads;

/**
 * One entry of an ad key's priority list in ad_new.json.
 */
public class AdConfig {
    /**
     * fb_high, fb_low, google or fb_native.
     */
    String type;
    /**
     * Never null: an entry without one gets "", which the SDKs answer with a load error.
     */
    String placementId;
}
