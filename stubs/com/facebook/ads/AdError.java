// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.AdError): the one error the app names.
package com.facebook.ads;

public class AdError {
    public static final AdError ᵎʾ = new AdError();
}
