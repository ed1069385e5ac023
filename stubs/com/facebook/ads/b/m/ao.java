// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.b.m.ao, settings for an ad size).
package com.facebook.ads.b.m;

import com.facebook.ads.b.w;
import com.facebook.ads.n;

public class ao {
    public static w ˑʾ(n size) {
        return new w();
    }
}
