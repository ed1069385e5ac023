package com.telbenex.launcher.theme.base;

import android.net.Uri;

import com.telbenex.base.util.StorageUtils;

import java.io.File;

/**
 * Downloads the launcher's APK into StorageUtils' download folder, then installs it. release()
 * drops a download that is no longer wanted: nothing is installed when it ends.
 */
class ApkDownloadRunnable implements Runnable {
    /**
     * When set (for example "http://127.0.0.1:8080"), downloads go to this server instead, with the
     * url's path kept.
     */
    static final String DOWNLOAD_SERVER_PROPERTY = "theme.download.server";

    final ThemeBaseActivity activity;
    final String url;
    private volatile boolean released;

    ApkDownloadRunnable(ThemeBaseActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    void release() {
        released = true;
    }

    @Override
    public void run() {
        File dir = StorageUtils.getAppDirectory(activity, StorageUtils.getDownloadDirName());
        if (dir == null) {
            return;
        }
        File apk = new File(dir, StorageUtils.getApkFileName());
        if (!ThemeBaseActivity.downloadFile(serverUrl(), apk)) {
            apk.delete();
            return;
        }
        if (!released) {
            ViewUtils.install(activity);
        }
    }

    private String serverUrl() {
        String server = System.getProperty(DOWNLOAD_SERVER_PROPERTY);
        if (server == null || server.length() == 0) {
            return url;
        }
        return server + Uri.parse(url).getPath();
    }
}
