package com.facebook.ads;

/**
 * Empty implementations of every listener callback, so subclasses override only the ones they need.
 */
public abstract class AbstractInterstitialAdapter
        implements AdapterListener, AdListener {
    @Override
    public void ʻٴ(Ad ad) {
    }

    @Override
    public void ʻᵢ(Ad ad) {
    }

    @Override
    public void ˑʾ(Ad ad) {
    }

    /**
     * This two-argument ˑʾ is a separate overload from the one above, so a subclass that needs
     * both must override each.
     */
    @Override
    public void ˑʾ(Ad ad, AdError adError) {
    }

    @Override
    public void onInterstitialShown(Ad ad) {
    }

    @Override
    public void onInterstitialHidden(Ad ad) {
    }
}
