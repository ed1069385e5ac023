// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdListener, obfuscated names as called).
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Closed. */
    public void ــ() {
    }

    /** Opened. */
    public void ـˉ() {
    }

    /** Left the application (clicked). */
    public void ˑʾ() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
