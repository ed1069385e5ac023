package com.facebook.ads;

import android.util.Log;

class WebViewActivateTask implements Runnable {
    final z holder;

    WebViewActivateTask(z holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Only run the activation script while the web view is still alive.
        if (this.holder.ˑʾ.ˋʼ.ʻٴ()) {
            Log.w(AudienceNetworkActivity.ˈˑ, "Webview already destroyed, cannot activate");
        } else {
            // The "javascript:" prefix makes loadUrl run ᵢﹳ as script in the current page instead
            // of navigating.
            this.holder.ˑʾ.ˋʼ.loadUrl("javascript:" + this.holder.ˑʾ.ᵢﹳ);
        }
    }
}
