// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.b.c_2, the ad controller behind
// InterstitialAd). A load is answered on the main looper: loaded for a non-empty placement id, an error for an
// empty one; show reports shown, then dismissed.
package com.facebook.ads.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.ads.AdError;
import com.facebook.ads.n;

public class c_2 {
    private final String placementId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private s listener;
    private boolean released;

    public c_2(Context context, String placementId, w settings, com.facebook.ads.b.l.a placement, n size,
               u adType, int count, boolean flag) {
        this.placementId = placementId;
    }

    /** Sets the listener. */
    public void ˑʾ(s listener) {
        this.listener = listener;
    }

    /** Loads. */
    public void ʻᵢ() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (released || listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(placementId)) {
                    listener.ˑʾ(new t(AdError.ᵎʾ));
                } else {
                    listener.ˑʾ(new com.facebook.ads.b.b.a());
                }
            }
        });
    }

    /** Shows: displayed, then dismissed. */
    public void ــ() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && listener != null) {
                    listener.ـˉ();
                }
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && listener != null) {
                    listener.ʻٴ();
                }
            }
        });
    }

    /** Releases. */
    public void ـˉ() {
        released = true;
    }
}
