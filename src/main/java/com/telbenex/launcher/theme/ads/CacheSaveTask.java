/*
 * Runnable that, when run, hands its owner's cache and the given map to
 * ThemeAdController.saveCache.
 */
package com.telbenex.launcher.theme.ads;

import java.util.HashMap;

class CacheSaveTask implements Runnable {
    final ThemeDataHolder owner;
    final HashMap cache;

    CacheSaveTask(ThemeDataHolder owner, HashMap cache) {
        this.owner = owner;
        this.cache = cache;
    }

    @Override
    public void run() {
        ThemeAdController.saveCache(owner.cache, cache);

    }
}
