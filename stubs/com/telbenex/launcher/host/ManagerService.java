// Stand-in for the launcher host (com.telbenex.launcher): its theme manager service.
package com.telbenex.launcher.host;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.telbenex.launcher.theme.service.ThemeServiceProxy;

/**
 * Stand-in for the launcher host (package com.telbenex.launcher): its theme manager service, which
 * the theme binds with the action android.service.theme.ManagerService. It answers the two calls
 * of ThemeConnection and holds what it was asked; it applies nothing.
 */
public class ManagerService extends Service {
    public static final String ACTION = "android.service.theme.ManagerService";
    public static final String PACKAGE = "com.telbenex.launcher";

    /** The launcher APK url it reports. */
    public static String apkUrl = "https://downloads.example/launcher/apk/launcher.apk";
    /** Whether it takes an apply request. */
    public static boolean acceptApply = true;
    /** The theme package of the last apply request taken, or null. */
    public static String appliedTheme;

    private final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            if (code == ThemeServiceProxy.TRANSACTION_GET_APK_URL) {
                data.enforceInterface(ThemeServiceProxy.DESCRIPTOR);
                reply.writeNoException();
                reply.writeString(apkUrl);
                return true;
            }
            if (code == ThemeServiceProxy.TRANSACTION_APPLY_THEME) {
                data.enforceInterface(ThemeServiceProxy.DESCRIPTOR);
                String theme = data.readString();
                if (acceptApply) {
                    appliedTheme = theme;
                }
                reply.writeNoException();
                reply.writeInt(acceptApply ? 1 : 0);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
