/*
 * Runs a fixed sequence of calls on the object returned by h.ˑʾ(): a false switch, then the log
 * flag, then on KitKat or later a device id (when logging is on) or null, and last the application
 * with the dev key.
 */
package com.telbenex.base.util;

import android.app.Application;
import android.os.Build;

import com.appsflyer.h;
import com.telbenex.launcher.cmbase.utils.DeviceUtils;

public class AppsFlyerInitializer {

	public static final String APPSFLYER_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

	public static void init(Application application, boolean enableLog) {
		h.ˑʾ().ــ(false);
		h.ˑʾ().ʻᵢ(enableLog);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			if (enableLog) {
				h.ˑʾ().ʻٴ(DeviceUtils.getDeviceId(application));
			} else {
				h.ˑʾ().ʻٴ(null);
			}
		}
		h.ˑʾ().ˑʾ(application, APPSFLYER_DEV_KEY);
	}
}
