package com.facebook.ads;

/**
 * Adds callbacks for an interstitial being shown and hidden to the AdListener callbacks.
 */
public interface AdapterListener extends AdListener {
    void onInterstitialShown(Ad ad);

    void onInterstitialHidden(Ad ad);
}
