/*
 * Settles a load by whatever state the controller's adSource has when this runs. It first detaches
 * the controller from the source, then shows the ad if it is ready or else calls listener.onShow,
 * and reports the time elapsed since loadStartTime.
 */
package com.telbenex.launcher.theme.ads;

class AdLoadReportTask implements Runnable {
    final ThemeAdController controller;

    AdLoadReportTask(ThemeAdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        long currentTime = System.currentTimeMillis();
        if (controller.adSource != null) {
            // Detaching first keeps any later result from the source from reaching the controller
            // once this run has decided.
            controller.adSource.setListener(null);
        }
        if (controller.adSource != null && controller.adSource.isReady()) {
            controller.show();
            controller.reportResult("1", controller.adKey, "1", "" +
                    (currentTime - controller.loadStartTime));
        } else {
            if (controller.listener != null) {
                controller.listener.onShow();
            }
            controller.reportResult("1", controller.adKey, "0", "" +
                    (currentTime - controller.loadStartTime));
        }
    }
}
