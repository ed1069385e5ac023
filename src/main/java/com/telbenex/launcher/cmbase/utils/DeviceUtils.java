package com.telbenex.launcher.cmbase.utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Region and device id helpers built on DeviceInfo. A device counts as European (EU/EEA and UK, where
 * the privacy protocol applies) by its SIM country code, or by its locale's country when there is no SIM.
 */
public class DeviceUtils {

    private static final String PREFS_NAME = "isFirstLauncher";
    private static final String KEY_AGREE_PROTOCOL = "isAgreeEuropeUnionProtocol";

    private static final Set<String> EU_MCC = new HashSet<String>(Arrays.asList(
            "202", "204", "206", "208", "214", "216", "219", "222", "226", "230", "231", "232",
            "234", "235", "238", "240", "242", "244", "246", "247", "248", "260", "262", "268",
            "270", "272", "274", "278", "280", "284", "293", "295"));

    private static final Set<String> EU_COUNTRIES = new HashSet<String>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "GB",
            "IS", "LI", "NO"));

    private static String sDeviceId;

    public static void init(Application application) {
        sDeviceId = DeviceInfo.getAndroidId(application);
    }

    public static String getDeviceId(Context context) {
        return sDeviceId != null ? sDeviceId : DeviceInfo.getAndroidId(context);
    }

    public static boolean isInEuropeanUnion(Context context) {
        String mcc = DeviceInfo.getSimMcc(context);
        if (!TextUtils.isEmpty(mcc)) {
            return EU_MCC.contains(mcc);
        }
        // "de_DE" or "de_DE_variant": the country is the second part.
        String[] parts = DeviceInfo.getLocale(context).split("_");
        return parts.length > 1 && EU_COUNTRIES.contains(parts[1]);
    }

    public static boolean isEuProtocolAgreed(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_AGREE_PROTOCOL, false);
    }

    public static void setEuProtocolAgreed(Context context, boolean agreed) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_AGREE_PROTOCOL, agreed).apply();
    }
}
