package com.facebook.ads;

/**
 * Extends AdListener with one dismissal event that carries the ad.
 */
public interface InterstitialAdapterListener extends AdListener {
    void onInterstitialDismissedEvent(Ad interstitialAdapter);
}
