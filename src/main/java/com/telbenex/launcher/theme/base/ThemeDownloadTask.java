/*
 * Calls applyTheme on the activity's bound connection in the background and passes the result to
 * DownloadCallback on the UI thread.
 */
package com.telbenex.launcher.theme.base;

import android.os.AsyncTask;

import com.telbenex.launcher.theme.service.ThemeConnection;

/**
 * Asks the bound launcher to apply the theme in the given package, off the UI thread.
 */
class ThemeDownloadTask extends AsyncTask<Void, Void, Boolean> {
    final ThemeBaseActivity activity;
    final String packageName;
    final DownloadCallback callback;

    ThemeDownloadTask(ThemeBaseActivity activity, String packageName, DownloadCallback callback) {
        this.activity = activity;
        this.packageName = packageName;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // Read once into a local, so a later change of the field cannot reach the call; no
        // connection counts as a failure.
        ThemeConnection connection = activity.boundConnection;
        if (connection == null) {
            return false;
        }
        try {
            // Any exception becomes false, so the failure callback still runs and the controls
            // come back.
            return connection.applyTheme(packageName);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean applied) {
        if (applied) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }
}
