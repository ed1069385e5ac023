/*
 * Loads and shows an interstitial ad, one show per successful load. loadAd releases any old c_2
 * controller and makes a new one wired to an InterstitialEventHandler; that handler sets adLoaded
 * and sends events on to adListener. show works only after the loaded callback and marks the ad as
 * displayed. The handler's hidden event clears displayed and releases the controller, which lets
 * the next loadAd go ahead.
 */
package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.b.c_2;
import com.facebook.ads.b.l.a;

public class InterstitialAd implements Ad {
    boolean adLoaded;
    c_2 adController;
    AdapterListener adListener;
    boolean displayed;

    private static final com.facebook.ads.b.u adType = com.facebook.ads.b.u.ADS;
    private final Context context;
    private final String placementId;


    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }


    @Override
    public String getPlacementId() {
        return this.placementId;
    }


    @Override
    public void destroy() {
        // The null check and reset to null make a second destroy, or a destroy after the ad was
        // hidden, do nothing.
        if (this.adController != null) {
            this.adController.ـˉ();
            this.adController = null;
        }
    }

    @Override
    public void loadAd() {
        // adLoaded is cleared before the displayed check, so even a load that throws leaves
        // isAdLoaded false.
        this.adLoaded = false;
        if (this.displayed) {
            throw new IllegalStateException("InterstitialAd cannot be loaded while being displayed. Make sure your adapter calls adapterListener.onInterstitialDismissed().");
        }
        // Only one controller is kept alive; the old one is released before it is replaced.
        if (this.adController != null) {
            this.adController.ـˉ();
            this.adController = null;
        }
        n size = n.ʻᵢ;
        com.facebook.ads.b.w settings = com.facebook.ads.b.m.ao.ˑʾ(n.ʻᵢ);
        this.adController = new c_2(this.context, this.placementId, settings, a.INTERSTITIAL, size, adType, 1, true);
        // The handler is attached before the ʻᵢ() call, so callbacks from that call reach this ad.
        this.adController.ˑʾ(new InterstitialEventHandler(this));
        this.adController.ʻᵢ();
    }

    public void setAdListener(AdapterListener interstitialAdapterListener) {
        this.adListener = interstitialAdapterListener;
    }

    public boolean show() {
        // Calling show before the loaded callback sends AdError.ᵎʾ to the listener and returns
        // false; the controller is not touched.
        if (!this.adLoaded) {
            if (this.adListener != null) {
                this.adListener.ˑʾ(this, AdError.ᵎʾ);
            }
            return false;
        }
        this.adController.ــ();
        this.displayed = true;
        // Clearing adLoaded stops a second show of the same ad; showing again needs a new load,
        // which the displayed flag blocks until the ad is hidden.
        this.adLoaded = false;
        return true;
    }

    public boolean isAdLoaded() {
        return this.adLoaded;
    }
}
