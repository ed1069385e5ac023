/*
 * Static helpers that read device and app facts and return each as a String, drawing on Build
 * constants, the resources configuration, the package manager, secure settings and the telephony
 * service. The locale, app version and Android id helpers catch failures and fall back to an empty
 * string. The operator helpers split the MCC/MNC pair out of the operator code string reported by
 * TelephonyManager.
 */
package com.telbenex.launcher.cmbase.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Class to get device info such as brand, model, locale, apk version, os version, android id info
 */
public class DeviceInfo  {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getLocale(Context context) {
        String locale;
        try {
            // Returns the locale's toString form, such as "en_US". Any exception here, including
            // one from a null context, yields "".
            locale = context.getResources().getConfiguration().locale.toString();
        } catch (Exception e) {
            locale = "";
        }
        return locale;
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);

            // versionName can be null when the package defines none. That case, like a failed
            // lookup, falls through to the empty string.
            String versionName = packageInfo.versionName;

            if (versionName != null) {
                return versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSdkVersion() {
        // Converted to text so callers get a String such as "30" rather than the int API level.
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getAndroidId(Context context) {
        String androidId;

        try {
            // Any exception from the resolver lookup is logged and replaced with "". A null
            // returned by the lookup itself is passed back unchanged.
            androidId = android.provider.Settings.Secure.getString(
                    context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            androidId = "";
        }

        return androidId;
    }

    /**
     *  三位数字组成的国家码(例如：中国就是460)
     */
    public static String getNetworkMcc(Context context) {
        TelephonyManager telephonyManager =
                ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        String networkOperator = telephonyManager.getNetworkOperator();
        // An empty operator code, or one shorter than five characters, gives "". Otherwise the
        // first three characters are the MCC, so "310260" gives "310".
        return TextUtils.isEmpty(networkOperator) || (networkOperator.length() < 5) ?
                "" : networkOperator.substring(0, 3);
    }

    /**
     * 两位数字组成的运营商id（中国联通是01，中国移动是00）。
     */
    public static String getNetworkMnc(Context context) {
        TelephonyManager telephonyManager =
                ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        String networkOperator = telephonyManager.getNetworkOperator();
        // Uses the same five-character guard as the MCC helper. Everything after the first three
        // characters is the MNC, so "310260" gives "260" and a five-character code gives two
        // digits.
        return TextUtils.isEmpty(networkOperator) || (networkOperator.length() < 5) ?
                "" : networkOperator.substring(3);
    }
    /**
     *  三位数字组成的国家码(例如：中国就是460)
     */
    public static String getSimMcc(Context context) {
        // Unlike the other operator helpers, this one returns null rather than "". That happens
        // for a missing context, an operator string under three characters, or any Throwable
        // raised while reading it.
        if (context == null) {
            return null;
        }
        String mcc = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = telephonyManager.getSimOperator();
            // Needs only three characters here, whereas the MNC helpers require at least five.
            if (operator != null && operator.length() >= 3) {
                mcc = operator.substring(0, 3);
            }
        } catch (Throwable e) {
        }
        return mcc;
    }

    /**
     * 两位数字组成的运营商id（中国联通是01，中国移动是00）。
     */
    public static String getSimMnc(Context context) {
        TelephonyManager telephonyManager =
                ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        String networkOperator = telephonyManager.getSimOperator();
        // Reads the SIM operator instead of the network operator, with the same five-character
        // guard and split as getNetworkMnc.
        return TextUtils.isEmpty(networkOperator) || (networkOperator.length() < 5) ?
                "" : networkOperator.substring(3);
    }


}
