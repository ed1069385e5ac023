/*
 * Passes callbacks from a b.b.as adapter to the banner view af it holds. A presented view becomes
 * the banner's only child and fills it. Load, error and other events go to the banner's ᵎʼ
 * listener, if one is set, with the banner as the source.
 */
package com.facebook.ads;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.a.a;

class AdViewListener implements a {
    final af bannerAdView;

    AdViewListener(af adView) {
        this.bannerAdView = adView;
    }

    @Override
    public void ˑʾ(com.facebook.ads.b.b.as adapter, View view) {
        // Without this check a null view would be stored and then fail with a NullPointerException
        // at setLayoutParams; this fails sooner with a clear message.
        if (view == null) {
            throw new IllegalStateException("Cannot present null view");
        }
        this.bannerAdView.ˏˉ = view;
        // Old children are removed first so only the new view shows; -1 is MATCH_PARENT for both
        // width and height.
        this.bannerAdView.removeAllViews();
        this.bannerAdView.ˏˉ.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        this.bannerAdView.addView(this.bannerAdView.ˏˉ);
    }

    @Override
    public void ˑʾ(com.facebook.ads.b.b.as adapter) {
        // The ʻٴ flag is set before the listener is told, so the listener already sees it as true.
        this.bannerAdView.ʻٴ = true;
        if (this.bannerAdView.ᵎʼ != null) {
            this.bannerAdView.ᵎʼ.ˑʾ(this.bannerAdView);
        }
    }

    @Override
    public void ˑʾ(com.facebook.ads.b.b.as adapter, AdError adError) {
        if (this.bannerAdView.ᵎʼ != null) {
            this.bannerAdView.ᵎʼ.ˑʾ(this.bannerAdView, adError);
        }
    }

    @Override
    public void ʻᵢ(com.facebook.ads.b.b.as adapter) {
        if (this.bannerAdView.ᵎʼ != null) {
            this.bannerAdView.ᵎʼ.ʻᵢ(this.bannerAdView);
        }
    }

    /**
     * This adapter event is ignored.
     */
    @Override
    public void ــ(com.facebook.ads.b.b.as adapter) {
    }

    @Override
    public void ـˉ(com.facebook.ads.b.b.as adapter) {
        if (this.bannerAdView.ᵎʼ != null) {
            this.bannerAdView.ᵎʼ.ــ(this.bannerAdView);
        }
    }
}
