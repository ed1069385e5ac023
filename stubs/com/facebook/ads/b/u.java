// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.b.u, the ad kind).
package com.facebook.ads.b;

public enum u {
    ADS
}
