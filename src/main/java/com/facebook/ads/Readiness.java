package com.facebook.ads;

/**
 * A one-method contract for asking whether an object is ready.
 */
public interface Readiness {
    boolean isReady();
}
