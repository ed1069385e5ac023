// Stand-in for the AppsFlyer attribution SDK (com.appsflyer.h, its main class; obfuscated names as called):
// holds the settings and the start; sends nothing.
package com.appsflyer;

import android.app.Application;

public class h {
    private static final h INSTANCE = new h();
    boolean collectFlag;
    boolean logging;
    String deviceId;
    String devKey;

    /** The instance. */
    public static h ˑʾ() {
        return INSTANCE;
    }

    public void ــ(boolean flag) {
        collectFlag = flag;
    }

    /** Logging on or off. */
    public void ʻᵢ(boolean enabled) {
        logging = enabled;
    }

    /** The device id, or null. */
    public void ʻٴ(String id) {
        deviceId = id;
    }

    /** Starts with the dev key. */
    public void ˑʾ(Application application, String key) {
        devKey = key;
    }
}
