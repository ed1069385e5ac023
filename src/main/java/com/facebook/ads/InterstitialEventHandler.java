/*
 * Turns controller events into state changes on an InterstitialAd and forwards each event to the
 * ad's adListener when one is set. It writes the ad's adLoaded, displayed and adController fields,
 * which InterstitialAd also reads. The hidden event is what clears displayed, so the ad can be
 * loaded again after it.
 */
package com.facebook.ads;

import android.view.View;

import com.facebook.ads.b.b.a;

class InterstitialEventHandler extends com.facebook.ads.b.s {
    final InterstitialAd interstitialAd;

    InterstitialEventHandler(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    /**
     * Interstitials never present a view here; the event is ignored.
     */
    @Override
    public void ˑʾ(View view) {
    }

    @Override
    public void ˑʾ(a adapter) {
        // The flag is set before the listener runs, so isAdLoaded returns true and show works from
        // inside the loaded callback.
        this.interstitialAd.adLoaded = true;
        if (this.interstitialAd.adListener != null) {
            this.interstitialAd.adListener.ˑʾ(this.interstitialAd);
        }
    }

    @Override
    public void ˑʾ(com.facebook.ads.b.t error) {
        if (this.interstitialAd.adListener != null) {
            this.interstitialAd.adListener.ˑʾ(this.interstitialAd, error.ʻᵢ());
        }
    }

    @Override
    public void ˑʾ() {
        if (this.interstitialAd.adListener != null) {
            this.interstitialAd.adListener.ʻᵢ(this.interstitialAd);
        }
    }

    @Override
    public void ـˉ() {
        if (this.interstitialAd.adListener != null) {
            // The controller's ـˉ event is reported as onInterstitialShown.
            this.interstitialAd.adListener.onInterstitialShown(this.interstitialAd);
        }
    }

    @Override
    public void ʻᵢ() {
        if (this.interstitialAd.adListener != null) {
            // The controller's ʻᵢ event is forwarded as the listener's ʻٴ.
            this.interstitialAd.adListener.ʻٴ(this.interstitialAd);
        }
    }

    @Override
    public void ʻٴ() {
        // The interstitial is no longer on screen: release its controller.
        this.interstitialAd.displayed = false;
        // Releasing the controller here, as destroy does, makes a later destroy do nothing.
        if (this.interstitialAd.adController != null) {
            this.interstitialAd.adController.ـˉ();
            this.interstitialAd.adController = null;
        }
        // The listener hears about the hide only after displayed is false, so it can call loadAd
        // inside this callback without the exception.
        if (this.interstitialAd.adListener != null) {
            this.interstitialAd.adListener.onInterstitialHidden(this.interstitialAd);
        }
    }
}
