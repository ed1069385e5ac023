/*
 * Once FbInterstitialLoader's wait expires, lets lower-priority ads count as ready, without
 * calling the listener.
 */
package com.telbenex.launcher.theme.ads;

class LoadTimeoutTask implements Runnable {
    final FbInterstitialLoader owner;

    LoadTimeoutTask(FbInterstitialLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.firstLoaded = true;
    }

}
