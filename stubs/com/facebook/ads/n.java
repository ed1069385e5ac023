// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.n, an ad size): the constant the app names.
package com.facebook.ads;

public class n {
    public static final n ʻᵢ = new n();
}
