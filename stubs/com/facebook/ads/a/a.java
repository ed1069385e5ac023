// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.a.a, banner adapter callbacks).
package com.facebook.ads.a;

import android.view.View;

import com.facebook.ads.AdError;
import com.facebook.ads.b.b.as;

public interface a {
    void ˑʾ(as adapter, View view);

    void ˑʾ(as adapter);

    void ˑʾ(as adapter, AdError adError);

    void ʻᵢ(as adapter);

    void ــ(as adapter);

    void ـˉ(as adapter);
}
