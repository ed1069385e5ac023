// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.b.b.a, a loaded ad adapter).
package com.facebook.ads.b.b;

public class a {
}
