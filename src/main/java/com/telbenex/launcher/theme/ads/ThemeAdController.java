package com.telbenex.launcher.theme.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.telbenex.base.constants.StatKeys;
import com.telbenex.launcher.cmbase.utils.DeviceUtils;
import com.telbenex.launcher.theme.base.report.Analytics;

import java.util.HashMap;
import java.util.List;

/**
 * Drives the interstitial of the theme screen. The main load (mode "1") runs the ad key's priority
 * list from ad_new.json through a MultiAdLoader with a TimeoutAdListener and a timeout task. A filled
 * load makes the guide report success (AdStateCallback.onReady) and the ad waits for a back press;
 * a load that fails or times out resets the state, so the guide reports failure, and one fallback
 * load (mode "2" or "3", FallbackAdListener) runs in the background for the back press. A click on
 * a shown ad loads the next one the same way. In the EU nothing loads before the protocol is agreed.
 */
public enum ThemeAdController {
    INSTANCE;

    /**
     * How long the main load may take; GuideView waits longer than this.
     */
    static final long LOAD_TIMEOUT_MS = 5000;
    private static final String FB_HIGH_TYPE = "fb_high";
    private static final String FB_LOW_TYPE = "fb_low";
    private static final String GOOGLE_TYPE = "google";

    AdSource adSource;
    String fbPlacementId;
    String googlePlacementId;
    String adKey;
    Handler handler;
    Runnable timeoutTask;
    long loadStartTime;
    long fallbackStartTime;
    /**
     * Hears onShow when the main load ended without an ad to show.
     */
    AdListener listener;
    /**
     * An ad is on screen; cleared when it is dismissed.
     */
    boolean isShowing;

    final ThemeDataHolder dataHolder = new ThemeDataHolder();
    private Context context;
    private boolean protocolAgreed;
    private boolean guideShowing;
    /**
     * The current source's ad has been shown, so it is no longer offered to back.
     */
    private boolean shown;
    private AdStateCallback adStateCallback;

    ThemeAdController() {
        timeoutTask = new AdLoadReportTask(this);
        listener = new AdListener() {
            @Override
            public void onShow() {
                resetAdState();
                FallbackAdListener fallback = new FallbackAdListener(ThemeAdController.this);
                fallback.setPlacementId(fbPlacementId);
                fallback.onFallback();
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onFallback() {
            }

            @Override
            public void onClose() {
            }
        };
    }

    /**
     * Starts over for a new screen: the guide is showing and no ad is held. The flag is what the
     * activity passes for setProtocolAgreed.
     */
    public void init(Context context, boolean agreed, String themeId) {
        releaseSource();
        this.context = context;
        protocolAgreed = agreed;
        adKey = themeId;
        handler = new Handler(Looper.getMainLooper());
        isShowing = false;
        guideShowing = true;
        adStateCallback = null;
        dataHolder.load(context);
        List configs = dataHolder.getConfigs(adKey);
        fbPlacementId = findPlacementId(configs, FB_HIGH_TYPE, FB_LOW_TYPE);
        googlePlacementId = findPlacementId(configs, GOOGLE_TYPE, GOOGLE_TYPE);
    }

    public void setAdStateCallback(AdStateCallback callback) {
        adStateCallback = callback;
    }

    /**
     * Ads are off for this screen: whatever an earlier screen left loading is dropped.
     */
    public void skipAd(Context context) {
        releaseSource();
        isShowing = false;
        adStateCallback = null;
        this.context = null;
    }

    public boolean hasAd() {
        return adSource != null && !shown && adSource.isReady();
    }

    public void loadAd() {
        loadAd("1", fbPlacementId, adKey);
    }

    /**
     * Mode "1" is the main load over the priority list; "3" a fallback over the one Facebook
     * placement; "2", for a priority list with no Facebook or Google ids, a fallback over the list.
     */
    public void loadAd(String mode, String placementId, String adKey) {
        if (context == null) {
            return;
        }
        if (DeviceUtils.isInEuropeanUnion(context) && !DeviceUtils.isEuProtocolAgreed(context)) {
            return;
        }
        releaseSource();
        this.adKey = adKey;
        List configs = dataHolder.getConfigs(adKey);
        if ("1".equals(mode)) {
            TimeoutAdListener timeoutListener = new TimeoutAdListener(this);
            timeoutListener.setPlacementId(placementId);
            adSource = new MultiAdLoader(context, configs);
            adSource.setListener(timeoutListener);
            loadStartTime = System.currentTimeMillis();
            adSource.load();
            handler.postDelayed(timeoutTask, LOAD_TIMEOUT_MS);
        } else {
            FallbackAdListener fallbackListener = new FallbackAdListener(this);
            fallbackListener.setPlacementId(placementId);
            if ("3".equals(mode)) {
                adSource = new FbInterstitialLoader(context, placementId);
            } else {
                adSource = new MultiAdLoader(context, configs);
            }
            adSource.setListener(fallbackListener);
            fallbackStartTime = System.currentTimeMillis();
            adSource.load();
        }
    }

    /**
     * The main load has an ad: a guide still showing reports success when it finishes.
     */
    public void show() {
        if (guideShowing && adStateCallback != null) {
            adStateCallback.onReady();
        }
    }

    /**
     * Shows a loaded ad on back and takes the press. A retaining quit dialog goes first while the
     * flag from setProtocolAgreed is false.
     */
    public boolean handleBackPressed(boolean isRetainable) {
        if (isRetainable && !protocolAgreed) {
            return false;
        }
        if (isShowing || !hasAd()) {
            return false;
        }
        isShowing = true;
        shown = true;
        Analytics.logEvent(false, StatKeys.THEME_AD_SHOW_EVENT, StatKeys.CLASS, adKey,
                StatKeys.VALUE, adSource.getAdType());
        adSource.show();
        return true;
    }

    /**
     * The activity passes whether the launcher is installed, before each back press.
     */
    public void setProtocolAgreed(boolean agreed) {
        protocolAgreed = agreed;
    }

    public void setGuideShowing(boolean showing) {
        guideShowing = showing;
    }

    /**
     * The guide handed the screen back with an ad waiting for back.
     */
    public void onGuideClosed() {
        Analytics.logEvent(false, StatKeys.THEME_AD_RETURN_EVENT, StatKeys.CLASS, adKey);
    }

    /**
     * No ad is on screen any more (dismissed, or none came): the guide, if still up, reports
     * failure when it finishes.
     */
    public void resetAdState() {
        isShowing = false;
        if (adStateCallback != null) {
            adStateCallback.onReset();
        }
    }

    /**
     * kind "1" main load, "2" fallback; outcome "1" filled, "2" failed, "0" timed out empty.
     */
    public void reportResult(String kind, String adKey, String outcome, String ms) {
        Analytics.logEvent(false, StatKeys.THEME_AD_LOAD_EVENT, StatKeys.ACTION, kind, StatKeys.CLASS, adKey,
                StatKeys.RESULT, outcome, StatKeys.LOAD_TIME, ms);
    }

    static void saveCache(HashMap cache, HashMap map) {
        cache.clear();
        cache.putAll(map);
    }

    private void releaseSource() {
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
        }
        if (adSource != null) {
            adSource.release();
            adSource = null;
        }
        shown = false;
    }

    private static String findPlacementId(List configs, String type, String otherType) {
        if (configs != null) {
            for (int i = 0; i < configs.size(); i++) {
                AdConfig config = (AdConfig) configs.get(i);
                if ((type.equals(config.type) || otherType.equals(config.type))
                        && !TextUtils.isEmpty(config.placementId)) {
                    return config.placementId;
                }
            }
        }
        return "";
    }
}
