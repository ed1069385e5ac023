// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.AdListener, obfuscated names as called).
package com.facebook.ads;

public interface AdListener {
    /** Loaded. */
    void ˑʾ(Ad ad);

    /** Load failed. */
    void ˑʾ(Ad ad, AdError adError);

    /** Clicked. */
    void ʻᵢ(Ad ad);

    /** Impression logged. */
    void ʻٴ(Ad ad);
}
