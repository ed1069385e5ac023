// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.Ad): only the members the app calls.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void destroy();

    void loadAd();
}
