/*
 * Handles the results of the fallback load for ThemeAdController. onFallback requests a further
 * load, and success or failure report the time elapsed since fallbackStartTime under the first
 * argument "2".
 */
package com.telbenex.launcher.theme.ads;

import android.text.TextUtils;

class FallbackAdListener implements AdListener {
    private String placementId;
    final ThemeAdController controller;

    FallbackAdListener(ThemeAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onFallback() {
        // Picks "2" when both controller.fbPlacementId and controller.googlePlacementId are empty,
        // and "3" otherwise. Both pass the stored placementId, which is null until setPlacementId
        // is called.
        if (TextUtils.isEmpty(controller.fbPlacementId) && TextUtils.isEmpty(controller.googlePlacementId)) {
            controller.loadAd("2", placementId, controller.adKey);
        } else {
            controller.loadAd("3", placementId, controller.adKey);
        }
    }

    @Override
    public void onFailure() {
        long currentTime = System.currentTimeMillis();
        controller.reportResult("2", controller.adKey, "2", "" +
                (currentTime - controller.fallbackStartTime));
    }

    @Override
    public void onSuccess() {
        long currentTime = System.currentTimeMillis();
        controller.reportResult("2", controller.adKey, "1", "" +
                (currentTime - controller.fallbackStartTime));
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onClose() {

    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }
}
