/*
 * Loads a mixed list of Google interstitial, Facebook interstitial and Facebook native ads in
 * parallel and exposes the best loaded one as a single AdSource. Slots follow the order of the
 * config list, and a lower index wins. Results arrive through this class's Facebook callbacks and
 * through one GoogleAdListener per Google ad; each result records an AdEntry, then calls
 * checkFailedBefore on a load or checkAllLoaded on a failure. When a listener is set, these checks
 * report onSuccess or onFailure and set finished, after which further results are dropped. show,
 * isReady and getAdType all act on getBestLoadedAd.
 */
package com.telbenex.launcher.theme.ads;

import android.content.Context;
import android.os.Looper;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.telbenex.base.volley.VolleyHelper;
import com.telbenex.launcher.theme.base.view.NativeAdDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现可播插页广告的缓存，显示和释放的逻辑
 */
public class MultiAdLoader implements InterstitialAdListener, AdSource {
    private static final boolean PRELOAD_ENABLED = false;
    /**
     * fb_high and fb_low both build a Facebook interstitial; a config with any other type is
     * skipped and takes no slot.
     */
    private static final String GOOGLE_TYPE = "google";
    private static final String FB_LOW_TYPE = "fb_low";
    private static final String FB_HIGH_TYPE = "fb_high";
    private static final String FB_NATIVE_TYPE = "fb_native";

    /**
     * Created on the first show of a native ad and then kept, so later show calls for a native ad
     * do nothing.
     */
    private NativeAdDialog fullScreenDialog;
    private Context context;
    /**
     * A slot's index is its position in this list, and that index doubles as its priority.
     */
    private List ads;
    /**
     * Entries are keyed by slot index; hasEntryAt and getBestLoadedAd scan these lists linearly.
     */
    List failedEntries = new ArrayList();
    List loadedEntries = new ArrayList();
    /**
     * Set only alongside a listener call. Once true, every load callback returns at once, so both
     * entry lists stop changing.
     */
    boolean finished = false;
    /**
     * Counts failed slots whose index was found, and is compared with ads.size() to detect total
     * failure.
     */
    int failureCount = 0;
    /**
     * Package-private so GoogleAdListener can forward to it.
     */
    AdListener listener;

    public MultiAdLoader(Context context, List configs) {
        ads = new ArrayList();
        // ads is created before this check, so an empty config leaves an empty list that load
        // returns on, and context stays null.
        if (configs == null || configs.size() == 0) {
            return;
        }
        this.context = context;
        // VolleyHelper is initialised with the application context.
        VolleyHelper.init(context.getApplicationContext());
        int count = configs.size();
        AdConfig config;
        for (int i = 0; i < count; i++) {
            config = (AdConfig) configs.get(i);
            if (FB_HIGH_TYPE.equals(config.type) || FB_LOW_TYPE.equals(config.type)) {
                InterstitialAd fbAd = new InterstitialAd(context, config.placementId);
                fbAd.setAdListener(this);
                ads.add(fbAd);
            } else if (GOOGLE_TYPE.equals(config.type)) {
                // A Google ad gets its own GoogleAdListener, because this class only receives
                // Facebook callbacks.
                com.google.android.gms.ads.InterstitialAd googleAd = new com.google.android.gms.ads.InterstitialAd(context);
                googleAd.setAdUnitId(config.placementId);
                googleAd.setAdListener(new GoogleAdListener(this, googleAd));
                ads.add(googleAd);
            } else if (FB_NATIVE_TYPE.equals(config.type)) {
                NativeAd nativeAd = new NativeAd(context, config.placementId);
                nativeAd.setAdListener(this);
                ads.add(nativeAd);
            }
        }
    }

    private boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    final void checkAllLoaded() {
        int totalCount = ads.size();
        // Example with three slots: slot 1 loads first and gets no success while slot 0 is
        // pending. Slot 0 then fails, giving 1 failed and 1 loaded, which is still under 3. When
        // slot 2 fails, the count reaches 3 and onSuccess fires.
        if (failureCount == totalCount) {
            if (listener != null) {
                // Without a listener, finished stays false and later results keep being checked.
                finished = true;
                listener.onFailure();
            }
        } else if (failedEntries.size() + loadedEntries.size() >= totalCount) {
            if (listener != null) {
                finished = true;
                listener.onSuccess();
            }
        }
    }

    /**
     * Matches by ad unit id and returns the first matching slot, so two configs with the same unit
     * id both map to the lower index; it returns -1 when nothing matches.
     */
    int findGoogleAdIndex(com.google.android.gms.ads.InterstitialAd ad) {
        int count = ads.size();
        Object item;
        com.google.android.gms.ads.InterstitialAd gAd;
        for (int i = 0; i < count; i++) {
            item = ads.get(i);
            if (item instanceof com.google.android.gms.ads.InterstitialAd) {
                gAd = (com.google.android.gms.ads.InterstitialAd) item;
                if (ad.getAdUnitId().equals(gAd.getAdUnitId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    // Reports success once every ad with a higher priority (lower index) has failed.
    void checkFailedBefore(int currentIndex) {
        // Example: a load at index 2 with slots 0 and 1 in failedEntries counts 2, which equals 2,
        // so it succeeds. A load at index 0 always succeeds because the loop is empty. For index
        // -1 the loop is skipped and 0 never equals -1.
        int failedCount = 0;
        for (int i = 0; i < currentIndex; i++) {
            if (hasEntryAt(i, failedEntries)) {
                failedCount++;
            }
        }
        if (failedCount == currentIndex) {
            if (listener != null) {
                finished = true;
                listener.onSuccess();
            }
        }
    }

    /**
     * Returns true if any non-null entry carries the given slot index.
     */
    private boolean hasEntryAt(int index, List entries) {
        int count = entries.size();
        AdEntry entry;
        for (int i = 0; i < count; i++) {
            entry = (AdEntry) entries.get(i);
            if (entry != null && entry.index == index) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares placement ids against Facebook interstitial and native slots only, skipping Google
     * slots; it returns the first match or -1.
     */
    private int findFbAdIndex(Ad ad) {
        int count = ads.size();
        Object item;
        for (int i = 0; i < count; i++) {
            item = ads.get(i);
            if (item instanceof InterstitialAd) {
                InterstitialAd itAd = (InterstitialAd) item;
                if (ad.getPlacementId().equals(itAd.getPlacementId())) {
                    return i;
                }
            } else  if (item instanceof NativeAd) {
                NativeAd nativeAd = (NativeAd) item;
                if (ad.getPlacementId().equals(nativeAd.getPlacementId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    private Object getBestLoadedAd() {
        // 10000 is the starting bound, so only entries with a smaller index can be chosen, and an
        // empty list yields null. Example: entries at indexes 2 then 1 return the ad at 1.
        int minIndex = 10000;
        Object loadedAd = null;
        AdEntry entry;
        for (int i = 0, count = loadedEntries.size(); i < count; i++) {
            entry = (AdEntry) loadedEntries.get(i);
            if (entry != null && entry.index < minIndex) {
                minIndex = entry.index;
                loadedAd = entry.ad;
            }
        }
        return loadedAd;
    }

    @Override
    public String getAdType() {
        String adType = null;
        // Stays null until finished is set with at least one loaded entry; the name comes from the
        // ad's class, not from the config type.
        if (finished && loadedEntries.size() > 0) {
            Object loadedAd = getBestLoadedAd();
            if (loadedAd instanceof com.google.android.gms.ads.InterstitialAd) {
                adType = "googleinterstitialAd";
            } else if (loadedAd instanceof InterstitialAd) {
                adType = "fbinterstitialAd";
            } else if (loadedAd instanceof NativeAd) {
                adType = "fbnativeAd";
            }
        }
        return adType;
    }

    @Override
    public void ʻٴ(Ad ad) {

    }

    @Override
    public void show() {
        // Acts only on the best loaded entry; if that ad no longer reports itself loaded, nothing
        // is shown even when another entry could be.
        if (loadedEntries.size() > 0) {
            Object loadedAd = getBestLoadedAd();
            if (loadedAd instanceof com.google.android.gms.ads.InterstitialAd) {
                com.google.android.gms.ads.InterstitialAd googleAd = (com.google.android.gms.ads.InterstitialAd) loadedAd;
                if (googleAd.isLoaded()) {
                    googleAd.show();
                }
            } else if (loadedAd instanceof InterstitialAd) {
                InterstitialAd fbAd = (InterstitialAd) loadedAd;
                if (fbAd.isAdLoaded()) {
                    fbAd.show();
                }
            } else if (loadedAd instanceof NativeAd){
                if (fullScreenDialog == null) {
                    NativeAd nativeAd = (NativeAd) loadedAd;
                    fullScreenDialog = new NativeAdDialog(context);
                    fullScreenDialog.setAd(nativeAd);
                    fullScreenDialog.show();
                }
            }
        }
    }

    /**
     * Forwarded to the listener's onFallback unchanged.
     */
    @Override
    public void ʻᵢ(Ad ad) {
        if (listener != null) {
            listener.onFallback();
        }
    }

    @Override
    public void load() {
        // Every slot starts at once with no timer, and each Google ad gets a fresh default
        // AdRequest.
        if (ads == null || ads.size() <= 0) {
            return;
        }
        com.google.android.gms.ads.InterstitialAd googleAd;
        InterstitialAd fbAd;
        NativeAd nativeAd;
        for (Object ad : ads) {
            if (ad instanceof com.google.android.gms.ads.InterstitialAd) {
                googleAd = (com.google.android.gms.ads.InterstitialAd) ad;
                AdRequest adRequest = new AdRequest.Builder().build();
                googleAd.loadAd(adRequest);
            } else if (ad instanceof InterstitialAd) {
                fbAd = (InterstitialAd) ad;
                fbAd.loadAd();
            } else if (ad instanceof NativeAd) {
                nativeAd = (NativeAd) ad;
                nativeAd.loadAd();
            }
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (finished) {
            return;
        }
        // A load only leads to success through checkFailedBefore. An ad with no matching slot adds
        // no entry.
        int index = findFbAdIndex(ad);
        if (index != -1) {
            AdEntry entry = new AdEntry(this);
            entry.index = index;
            entry.ad = ad;
            loadedEntries.add(entry);
        }
        checkFailedBefore(index);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (finished) {
            return;
        }
        int index = findFbAdIndex(ad);
        if (index != -1) {
            // Failures go through checkAllLoaded, which can release loads that were waiting on
            // this slot once every slot has reported.
            failureCount++;
            AdEntry entry = new AdEntry(this);
            entry.index = index;
            entry.ad = ad;
            failedEntries.add(entry);
        }
        checkAllLoaded();
    }

    @Override
    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void ـˉ(Ad ad) {
        // Makes the same call that GoogleAdListener makes from its ــ.
        ThemeAdController.INSTANCE.resetAdState();
    }

    @Override
    public void ــ(Ad ad) {

    }

    @Override
    public boolean isReady() {
        // Checks only the live loaded flag of the best loaded entry, while FbInterstitialLoader
        // accepts any loaded slot.
        boolean isReady = false;
        if (loadedEntries.size() > 0) {
            Object loadedAd = getBestLoadedAd();
            if (loadedAd instanceof com.google.android.gms.ads.InterstitialAd) {
                isReady = ((com.google.android.gms.ads.InterstitialAd) loadedAd).isLoaded();
            } else if (loadedAd instanceof InterstitialAd) {
                isReady = ((InterstitialAd) loadedAd).isAdLoaded();
            } else if (loadedAd instanceof NativeAd) {
                isReady = ((NativeAd) loadedAd).isAdLoaded();
            }
        }
        return isReady;
    }

    @Override
    public void release() {
        // Only the listener is cleared; the ads, the entry lists, finished and the dialog keep
        // their state.
        listener = null;
    }


}
