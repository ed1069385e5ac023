// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.NativeAdView): render gives a plain view
// naming the placement instead of the SDK's ad template.
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class NativeAdView {
    public enum Type {
        HEIGHT_400
    }

    public static View render(Context context, NativeAd nativeAd, Type type) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(nativeAd.getPlacementId());
        view.setMinHeight((int) (400 * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
