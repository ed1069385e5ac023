package com.telbenex.base.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, whatever thread asks.
 */
public class UiThread {

	private static final Handler HANDLER = new Handler(Looper.getMainLooper());

	public static void post(Runnable task) {
		HANDLER.post(task);
	}
}
