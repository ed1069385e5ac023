package com.telbenex.launcher.theme.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telbenex.base.util.StorageUtils;

import java.io.File;

public class ViewUtils {

    /**
     * Opens the package installer on the downloaded launcher APK. False when there is none or no
     * installer answers.
     */
    public static boolean install(Context context) {
        File dir = StorageUtils.getAppDirectory(context, StorageUtils.getDownloadDirName());
        File apk = new File(dir, StorageUtils.getApkFileName());
        if (!apk.exists()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
