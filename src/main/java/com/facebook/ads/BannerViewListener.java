/*
 * Relays events from a b.s callback base to the banner view af. A presented view becomes the
 * banner's only child at full size. Other events go to the banner's ᵎʼ listener when one is set.
 * Unlike AdViewListener, a load counts only when the banner's ــ field is set.
 */
package com.facebook.ads;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.b.b.a;

class BannerViewListener extends com.facebook.ads.b.s {
    final af bannerAdView;

    BannerViewListener(af adView) {
        this.bannerAdView = adView;
    }

    @Override
    public void ˑʾ(a adapter) {
        // When ــ is null, the load event is dropped: ʻٴ stays unchanged and the listener is not
        // called.
        if (this.bannerAdView.ــ != null) {
            this.bannerAdView.ʻٴ = true;
            if (this.bannerAdView.ᵎʼ != null) {
                this.bannerAdView.ᵎʼ.ˑʾ(this.bannerAdView);
            }
        }
    }

    @Override
    public void ˑʾ() {
        if (this.bannerAdView.ᵎʼ != null) {
            this.bannerAdView.ᵎʼ.ʻᵢ(this.bannerAdView);
        }
    }

    @Override
    public void ــ() {
        if (this.bannerAdView.ᵎʼ != null) {
            this.bannerAdView.ᵎʼ.ــ(this.bannerAdView);
        }
    }

    @Override
    public void ˑʾ(View view) {
        if (view == null) {
            throw new IllegalStateException("Cannot present null view");
        }
        // Same as the adapter path: the view is stored, replaces all earlier children, and fills
        // the banner.
        this.bannerAdView.ˏˉ = view;
        this.bannerAdView.removeAllViews();
        this.bannerAdView.ˏˉ.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        this.bannerAdView.addView(this.bannerAdView.ˏˉ);
    }

    @Override
    public void ˑʾ(com.facebook.ads.b.t error) {
        if (this.bannerAdView.ᵎʼ != null) {
            // The listener gets the AdError-typed result of error.ʻᵢ(), not the raw b.t error.
            this.bannerAdView.ᵎʼ.ˑʾ(this.bannerAdView, error.ʻᵢ());
        }
    }

    /**
     * This event is not used by banners.
     */
    @Override
    public void ʻᵢ() {
    }
}
