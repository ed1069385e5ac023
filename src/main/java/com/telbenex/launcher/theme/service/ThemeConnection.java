package com.telbenex.launcher.theme.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The launcher's theme manager service as the theme sees it once bound.
 */
public interface ThemeConnection extends IInterface {

    /**
     * The url the launcher's own APK is downloaded from.
     */
    String getApkUrl() throws RemoteException;

    /**
     * Asks the launcher to apply the theme in the given package. True when the launcher took it.
     */
    boolean applyTheme(String packageName) throws RemoteException;
}
