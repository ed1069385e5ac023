// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.b.l.a, the placement type).
package com.facebook.ads.b.l;

public enum a {
    INTERSTITIAL
}
