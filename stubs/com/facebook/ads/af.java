// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.af, the banner view): the fields its
// listeners write.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class af extends RelativeLayout {
    View ˏˉ;
    boolean ʻٴ;
    Object ــ;
    Listener ᵎʼ;

    public af(Context context) {
        super(context);
    }

    public interface Listener {
        void ˑʾ(af adView);

        void ˑʾ(af adView, AdError adError);

        void ʻᵢ(af adView);

        void ــ(af adView);
    }
}
