// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.AudienceNetworkActivity): the members
// WebViewActivateTask reads.
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

public class AudienceNetworkActivity extends Activity {
    static final String ˈˑ = AudienceNetworkActivity.class.getSimpleName();
    AdWebView ˋʼ;
    String ᵢﹳ;

    static class AdWebView extends WebView {
        private boolean destroyed;

        AdWebView(Context context) {
            super(context);
        }

        @Override
        public void destroy() {
            destroyed = true;
            super.destroy();
        }

        boolean ʻٴ() {
            return destroyed;
        }
    }
}
