/*
 * Feeds one Google interstitial's load results into its MultiAdLoader, recording entries and
 * running the same checks that MultiAdLoader runs for Facebook ads. It forwards ˑʾ as onFallback
 * and ــ as a reset on ThemeAdController.INSTANCE.
 */
package com.telbenex.launcher.theme.ads;

class GoogleAdListener extends com.google.android.gms.ads.AdListener {
    /**
     * Kept so each callback can find this ad's slot through findGoogleAdIndex.
     */
    private com.google.android.gms.ads.InterstitialAd googleAd;
    final MultiAdLoader owner;

    public GoogleAdListener(MultiAdLoader owner, com.google.android.gms.ads.InterstitialAd ad) {
        this.owner = owner;
        googleAd = ad;
    }

    @Override
    public void ــ() {
        ThemeAdController.INSTANCE.resetAdState();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Once the owner has finished, a failure is neither counted nor recorded.
        if (owner.finished) {
            return;
        }
        int index = owner.findGoogleAdIndex(googleAd);
        if (index != -1) {
            owner.failureCount++;
            AdEntry entry = new AdEntry(owner);
            entry.index = index;
            entry.ad = googleAd;
            owner.failedEntries.add(entry);
        }
        owner.checkAllLoaded();
    }

    @Override
    public void ـˉ() {
    }

    @Override
    public void ˑʾ() {
        if (owner.listener != null) {
            owner.listener.onFallback();
        }
    }

    @Override
    public void onAdLoaded() {
        if (owner.finished) {
            return;
        }
        int index = owner.findGoogleAdIndex(googleAd);
        if (index != -1) {
            AdEntry entry = new AdEntry(owner);
            entry.index = index;
            entry.ad = googleAd;
            owner.loadedEntries.add(entry);
        }
        // This runs even when index is -1, and in that case nothing is reported.
        owner.checkFailedBefore(index);
    }
}
