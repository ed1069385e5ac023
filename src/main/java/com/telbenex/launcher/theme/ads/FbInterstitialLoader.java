/*
 * Loads several Facebook interstitial placements at once and presents them as one AdSource, where
 * the first id given has priority. load starts every ad and posts timeoutTask on the handler
 * created in the constructor. Until ads[0] loads or errors, or the 4500 ms wait ends, firstLoaded
 * stays false, so loads of later ads neither report success nor make isReady true. Success reaches
 * the listener at most once, guarded by notified, and failure is reported when failedCount equals
 * ads.length. ʻᵢ, ـˉ and ــ are passed on as onFallback, onClose and onShow.
 */
package com.telbenex.launcher.theme.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.InterstitialAd;

public class FbInterstitialLoader implements InterstitialAdListener, AdSource {
    private static final boolean PRELOAD_ENABLED = false;
    /**
     * One ad per placement id in the order given; ads[0] is the slot the timer waits for.
     */
    private InterstitialAd[] ads;
    /**
     * Counts error callbacks matched to slots and is never reset, so it spans repeated load calls.
     */
    private int failedCount;
    /**
     * Set when ads[0] loads or errors, or by LoadTimeoutTask; it is package-private so that task
     * can write it.
     */
    boolean firstLoaded;
    /**
     * Keeps onSuccess to a single call for the life of the loader.
     */
    private boolean notified;
    private AdListener listener;
    private static final long PRIMARY_WAIT_MS = 4500;
    private Handler handler;
    /**
     * Posted by load and removed as soon as ads[0] reports a result.
     */
    Runnable timeoutTask = new LoadTimeoutTask(this);

    public FbInterstitialLoader(Context context, String... placementIds) {
        // With no ids, both ads and handler stay null.
        if (placementIds == null || placementIds.length == 0) {
            return;
        }
        int count = placementIds.length;
        ads = new InterstitialAd[count];
        InterstitialAd ad;
        for (int i = 0; i < count; i++) {
            ad = new InterstitialAd(context, placementIds[i]);
            ad.setAdListener(this);
            ads[i] = ad;
        }
        // new Handler() binds to the Looper of the constructing thread, so timeoutTask runs there;
        // that thread must already have a Looper.
        handler = new Handler();
    }

    private boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public String getAdType() {
        return "FBinterstitialAd";
    }

    @Override
    public void ʻٴ(Ad ad) {

    }

    @Override
    public void show() {
        if (ads == null || ads.length <= 0) {
            return;
        } else {
            // Walks the slots in priority order and shows the first loaded one, so at most one ad
            // is shown per call.
            for (InterstitialAd ad : ads) {
                if (ad == null) {
                    continue;
                }
                if (ad.isAdLoaded()) {
                    ad.show();
                    break;
                }
            }
        }
    }

    /**
     * TimeoutAdListener and FallbackAdListener answer onFallback by calling controller.loadAd.
     */
    @Override
    public void ʻᵢ(Ad ad) {
        if (listener != null) {
            listener.onFallback();
        }
    }

    @Override
    public void load() {
        if (ads != null && ads.length > 0) {
            for (InterstitialAd ad : ads) {
                if (ad == null) {
                    continue;
                }
                ad.loadAd();
            }
        }
        if (handler != null) {
            // The timer starts after every load is requested, and each load call posts another
            // copy of it.
            handler.postDelayed(timeoutTask, PRIMARY_WAIT_MS);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        int count = ads.length;
        InterstitialAd fbAd;
        for (int i = 0; i < count; i++) {
            fbAd = ads[i];
            if (fbAd == null) {
                continue;
            }
            // Matches by placement id; because of the break, duplicate ids resolve to the first
            // slot only.
            if (ad.getPlacementId().equals(fbAd.getPlacementId())) {
                if (i == 0) {
                    handler.removeCallbacks(timeoutTask);
                    firstLoaded = true;
                }
                break;
            }
        }
        // A later slot that loads before ads[0] reports is seen only through isReady. If ads[0]
        // then errors, onError reports success, but if the timeout fires instead, the flag is set
        // and no success call is made.
        if (firstLoaded) {
            if (!notified) {
                notified = true;
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        int count = ads.length;
        InterstitialAd fbAd;
        for (int i = 0; i < count; i++) {
            fbAd = ads[i];
            if (fbAd == null) {
                continue;
            }
            if (ad.getPlacementId().equals(fbAd.getPlacementId())) {
                // An error on ads[0] also releases lower-priority loads to report success, one
                // already loaded at once.
                if (i == 0) {
                    handler.removeCallbacks(timeoutTask);
                    firstLoaded = true;
                }
                // No break, so every slot sharing the placement id counts.
                failedCount++;
            }
        }
        // Example: with three ids, the third matched error makes failedCount 3 and onFailure
        // fires.
        if (failedCount == ads.length) {
            if (listener != null) {
                listener.onFailure();
            }
        } else if (isReady() && !notified) {
            notified = true;
            if (listener != null) {
                listener.onSuccess();
            }
        }
    }

    @Override
    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void ـˉ(Ad ad) {
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public void ــ(Ad ad) {
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public boolean isReady() {
        // Requires firstLoaded plus any slot that is currently loaded, not necessarily ads[0].
        boolean isReady = false;
        if (firstLoaded && ads != null && ads.length > 0) {
            for (InterstitialAd ad : ads) {
                if (ad != null && ad.isAdLoaded()) {
                    isReady = true;
                    break;
                }
            }
        }
        return isReady;
    }

    @Override
    public void release() {
        // Clearing the listener stops later callbacks from reaching it; each ad is then destroyed,
        // but the array itself is kept.
        listener = null;
        if (ads != null && ads.length > 0) {
            for (InterstitialAd ad : ads) {
                if (ad == null) {
                    continue;
                }
                ad.destroy();
            }
        }
    }
}
