/*
 * Handles the primary ad load for ThemeAdController. Each result removes controller.timeoutTask
 * from controller.handler and reports the time elapsed since loadStartTime under the first
 * argument "1". On success it then shows the ad unless one is already showing; on failure it calls
 * controller.listener.onShow.
 */
package com.telbenex.launcher.theme.ads;

class TimeoutAdListener implements AdListener {
    /**
     * Must be set through setPlacementId before onFallback runs, or else loadAd receives null.
     */
    private String placementId;
    final ThemeAdController controller;

    TimeoutAdListener(ThemeAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onFallback() {
        controller.loadAd("1", placementId, controller.adKey);
    }

    @Override
    public void onFailure() {
        // Removed first, so the timeout task cannot run after this outcome has been handled.
        controller.handler.removeCallbacks(controller.timeoutTask);
        long currentTime = System.currentTimeMillis();
        controller.reportResult("1", controller.adKey, "2", "" +
                (currentTime - controller.loadStartTime));
        if (controller.listener != null) {
            controller.listener.onShow();
        }
    }

    @Override
    public void onSuccess() {
        controller.handler.removeCallbacks(controller.timeoutTask);
        long currentTime = System.currentTimeMillis();
        controller.reportResult("1", controller.adKey, "1", "" +
                (currentTime - controller.loadStartTime));
        if (!controller.isShowing) {
            controller.show();
        }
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
