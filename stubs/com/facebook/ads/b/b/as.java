// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.b.b.as, a banner ad adapter).
package com.facebook.ads.b.b;

public class as {
}
