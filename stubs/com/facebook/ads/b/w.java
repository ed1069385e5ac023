// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.b.w, load settings).
package com.facebook.ads.b;

public class w {
}
