/*
 * Finds a download directory by trying the first mounted volume path, then the second, then an
 * app-private directory, and checks for a downloaded APK there. On API 14 and later, volume paths
 * and their mount state come from StorageManager methods that are called by name through
 * ReflectionUtils. Older versions use the single external storage directory. A separate static
 * UUID serves as a session id and stays null until generateSessionId runs.
 */
package com.telbenex.base.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import java.io.File;
import java.util.UUID;

public class StorageUtils {

	private static final String DOWNLOAD_DIR_NAME = "DownloadedApk";
	private static final String APK_FILE_NAME = "launcher.apk";
	private static UUID sessionId;

	private static int getSdkInt() {
		return Build.VERSION.SDK_INT;
	}

	public static File getAppDirectory(Context context, String downLoadPath) {
		if (context == null) {
			return null;
		}

		String baseStoragePath = getPrimaryStoragePath(context);

		if (TextUtils.isEmpty(baseStoragePath)) {
			baseStoragePath = getSecondaryStoragePath(context);
		}

		if (TextUtils.isEmpty(baseStoragePath)) {
			// As a last fallback, the private directory named downLoadPath becomes the base, and
			// the CMLauncher/downLoadPath path is still appended below it.
			baseStoragePath = context.getDir(downLoadPath,
					Context.MODE_PRIVATE).getAbsolutePath();
		}

		if (TextUtils.isEmpty(baseStoragePath)) {
			return null;
		}

		File appDir = new File(baseStoragePath + "/CMLauncher/" + downLoadPath);
		if (!appDir.exists()) {
			// The result of mkdirs is ignored; the exists check below decides, returning null when
			// creation failed.
			appDir.mkdirs();
		}

		return appDir.exists() ? appDir : null;
	}

	public static String getSessionId() {
		return sessionId != null ? sessionId.toString() : null;
	}

	public static String getSecondaryStoragePath(final Context context) {
		// Below API 14 this returns the same external storage directory as the primary lookup,
		// with no mount check.
		if (getSdkInt() >= 14) {
			String[] paths = (String[]) ReflectionUtils.invokeMethod("getVolumePaths",
					(StorageManager) context.getSystemService(Context.STORAGE_SERVICE), String[].class, null, null);
			if (paths != null) {
				if (paths.length >= 2) {
					// Only the second volume path counts, so a device with one volume gets null.
					return isStorageMounted(context, paths[1]) ? paths[1] : null;
				}
			}

			return null;
		} else {
			final String path = Environment.getExternalStorageDirectory().getAbsolutePath();
			return path;
		}
	}

	public static String getPrimaryStoragePath(final Context context) {
		if (getSdkInt() >= 14) {
			String[] paths = (String[]) ReflectionUtils.invokeMethod("getVolumePaths",
					(StorageManager) context.getSystemService(Context.STORAGE_SERVICE), String[].class, null, null);
			if (paths != null) {
				if (paths.length >= 1) {
					return isStorageMounted(context, paths[0]) ? paths[0] : null;
				}
			}
			return null;
		} else {
			final String path = Environment.getExternalStorageDirectory().getAbsolutePath();
			return path;
		}
	}

	public static void generateSessionId() {
		sessionId = UUID.randomUUID();
	}

	public static boolean hasDownloadedApk(Context context, String DownloadDirName) {
		File downloadDir = getAppDirectory(context, DownloadDirName);
		// getAppDirectory may return null, and a null parent makes this the relative path
		// launcher.apk.
		File downloadedApkFile = new File(downloadDir, getApkFileName());
		return downloadedApkFile.exists();
	}

	public static String getDownloadDirName() {
		return DOWNLOAD_DIR_NAME;
	}

	public static String getApkFileName() {
		return APK_FILE_NAME;
	}

	public static boolean isStorageMounted(Context context, String path) {
		if (path == null) {
			return false;
		}

		if (getSdkInt() >= 14) {
			StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
			// An IllegalArgumentException thrown during the lookup is treated as not mounted.
			try {
				String state = (String) ReflectionUtils.invokeMethod("getVolumeState", storageManager,
						String.class, new Class[]{String.class}, new Object[]{path});
				return Environment.MEDIA_MOUNTED.equals(state);
			} catch (IllegalArgumentException e) {
				return false;
			}

		} else {
			// Older versions ignore path and report the state of the primary external storage.
			return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		}
	}

}
