package com.telbenex.launcher.theme.base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.telbenex.launcher.host.ManagerService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Installs the launcher stand-in under Robolectric: the package com.telbenex.launcher with a version
 * code, and its ManagerService, found by the theme's service query and answering its bind.
 */
public final class LauncherStandIn {
    /** The manifest's MIN_LAUNCHER_VERCODE: this one can apply the theme. */
    public static final int CURRENT_VERSION = 32203;
    /** Older than MIN_LAUNCHER_VERCODE: the theme asks for an update. */
    public static final int OLD_VERSION = 32000;

    private LauncherStandIn() {
    }

    public static void install(Context context, int versionCode) {
        Application app = (Application) context.getApplicationContext();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = ManagerService.PACKAGE;
        info.setLongVersionCode(versionCode);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = ManagerService.PACKAGE;
        pm.installPackage(info);

        ComponentName service = new ComponentName(ManagerService.PACKAGE, ManagerService.class.getName());
        pm.addServiceIfNotPresent(service);
        pm.addIntentFilterForService(service, new IntentFilter(ManagerService.ACTION));
        ManagerService.acceptApply = true;
        ManagerService.appliedTheme = null;
        Intent bind = new Intent(ManagerService.ACTION).setPackage(ManagerService.PACKAGE);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, service,
                Robolectric.setupService(ManagerService.class).onBind(bind));
    }
}
