package com.telbenex.base.volley;

import android.app.Application;

/**
 * Starts the request queue when the application starts.
 */
public class VolleyManager {

	public static void init(Application application) {
		VolleyHelper.init(application);
	}
}
