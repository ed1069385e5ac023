// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.b.s, ad controller callbacks): empty
// defaults that InterstitialEventHandler and BannerViewListener override.
package com.facebook.ads.b;

import android.view.View;

public abstract class s {
    /** Clicked. */
    public void ˑʾ() {
    }

    public void ˑʾ(View view) {
    }

    /** Loaded. */
    public void ˑʾ(com.facebook.ads.b.b.a ad) {
    }

    /** Load failed. */
    public void ˑʾ(t error) {
    }

    /** Impression. */
    public void ʻᵢ() {
    }

    /** Dismissed. */
    public void ʻٴ() {
    }

    /** Displayed. */
    public void ـˉ() {
    }

    public void ــ() {
    }
}
