// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.b.t, a load error).
package com.facebook.ads.b;

import com.facebook.ads.AdError;

public class t {
    private final AdError error;

    public t(AdError error) {
        this.error = error;
    }

    public AdError ʻᵢ() {
        return error;
    }
}
