// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.InterstitialAdListener): the SDK callbacks
// that InterstitialAd sends through AdapterListener reach the named methods the app overrides.
package com.facebook.ads;

public interface InterstitialAdListener extends AdapterListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);

    /** Dismissed. */
    void ـˉ(Ad ad);

    /** Displayed. */
    void ــ(Ad ad);

    @Override
    default void ˑʾ(Ad ad) {
        onAdLoaded(ad);
    }

    @Override
    default void ˑʾ(Ad ad, AdError adError) {
        onError(ad, adError);
    }

    @Override
    default void onInterstitialShown(Ad ad) {
        ــ(ad);
    }

    @Override
    default void onInterstitialHidden(Ad ad) {
        ـˉ(ad);
    }
}
