package com.telbenex.launcher.cmbase.utils;

import android.content.Context;

import com.telbenex.base.constants.AppConstants;

/**
 * The distribution channel this build was made for.
 */
public class ChannelUtils {

    public static boolean hasChannel() {
        return AppConstants.FLAG_CHANNEL_ENABLED;
    }

    public static String getChannel(Context context) {
        return AppConstants.APP_CHANNEL_CODE;
    }
}
