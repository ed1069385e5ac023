// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.z): holds the activity WebViewActivateTask
// works on.
package com.facebook.ads;

class z {
    AudienceNetworkActivity ˑʾ;
}
