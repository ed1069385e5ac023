/*
 * Records one ad reported by a MultiAdLoader, with its slot index.
 */
package com.telbenex.launcher.theme.ads;

class AdEntry {
    final MultiAdLoader owner;
    int index;
    Object ad;

    AdEntry(MultiAdLoader owner) {
        this.owner = owner;
    }
}
