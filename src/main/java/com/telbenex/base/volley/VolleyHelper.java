package com.telbenex.base.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one Volley request queue of the process.
 */
public class VolleyHelper {
	private static RequestQueue requestQueue;

	/**
	 * Makes and starts the queue on the first call; later calls keep it.
	 */
	public static synchronized void init(Context context) {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
	}
}
