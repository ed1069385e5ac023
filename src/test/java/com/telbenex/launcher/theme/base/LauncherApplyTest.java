/*
 * Drives the theme detail screen's apply button under Robolectric for three launcher states:
 * absent, too old and current. launch() installs the launcher package through LauncherStandIn when
 * given a version, clears the active network and builds ThemeActivity; button() returns the apply
 * control; waitFor() polls while idling the main looper so results posted from worker threads
 * reach the UI. Tests share the static ManagerService fields acceptApply and appliedTheme, which
 * install() resets, and a download-server system property that tearDown clears. The launcher must
 * be installed before the activity is built, because setup already queries and binds its service.
 */
package com.telbenex.launcher.theme.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.telbenex.base.util.StorageUtils;
import com.telbenex.launcher.host.ManagerService;
import com.telbenex.launcher.theme.ThemeActivity;
import com.telbenex.launcher.theme.base.view.ThemeAlertDialog;
import com.telbenex.launcher.theme.service.ThemeConnection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LauncherApplyTest {
    /**
     * MIME type that the install intent must carry; the installer's intent filter registers the
     * same type, so the intent resolves.
     */
    private static final String APK_TYPE = "application/vnd.android.package-archive";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Only the download test creates this server, so tearDown stops it only when it is not null.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        // Clears the server address so a later test never downloads from a server that has already
        // been stopped.
        System.clearProperty(ApkDownloadRunnable.DOWNLOAD_SERVER_PROPERTY);
        if (server != null) {
            server.stop(0);
        }
    }

    /** Opens the detail screen without network, so no ad gets in the way; null leaves the launcher out. */
    static ThemeBaseActivity launch(Integer launcherVersion) {
        Application app = RuntimeEnvironment.getApplication();
        if (launcherVersion != null) {
            LauncherStandIn.install(app, launcherVersion);
        }
        // Runs before the activity is built, so creating the screen already sees no network.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // setup() takes the activity through create, start and resume, so the detail view and any
        // launcher binding are ready when this returns.
        return Robolectric.buildActivity(ThemeActivity.class).setup().get();
    }

    static TextView button(ThemeBaseActivity activity) {
        return (TextView) activity.themeDetailView.findViewById(R.id.theme_controll);
    }

    /**
     * Checks once, then retries up to 800 times at 25 ms, about 20 seconds in all, and fails the
     * assertion if the condition never holds.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 800 && !met; i++) {
            Thread.sleep(25);
            // Idling the main looper runs callbacks that background work posted, so the condition
            // can change between checks.
            shadowOf(Looper.getMainLooper()).idle();
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachLauncherStateGivesItsButtonDialogAndStorePage() {
        // Matched by index with labels: no launcher shows Install, the old version shows Update,
        // the current version shows Apply.
        Integer[] versions = {null, LauncherStandIn.OLD_VERSION, LauncherStandIn.CURRENT_VERSION};
        int[] labels = {R.string.launcher_guide_install, R.string.theme_detail_btn_update,
                R.string.theme_detail_btn_apply};
        for (int i = 0; i < versions.length; i++) {
            ThemeBaseActivity activity = launch(versions[i]);
            assertEquals(app.getString(labels[i]), button(activity).getText().toString());
            // the tips show only while the launcher is missing or too old
            boolean current = versions[i] != null && versions[i] == LauncherStandIn.CURRENT_VERSION;
            assertEquals(current ? View.GONE : View.VISIBLE,
                    activity.themeDetailView.findViewById(R.id.theme_tips).getVisibility());
            // CURRENT_VERSION is last in the array, so breaking ends the loop after its label and
            // tips checks; applying is covered by its own test.
            if (current) {
                break;
            }
            button(activity).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof ThemeAlertDialog && dialog.isShowing());
            TextView positive = (TextView) dialog.findViewById(R.id.alert_positive);
            assertEquals(app.getString(labels[i]), positive.getText().toString());
            // The guide dialog offers a single action, so the negative button stays hidden.
            assertEquals(View.GONE, dialog.findViewById(R.id.alert_negative).getVisibility());

            // The positive button both opens the store page and dismisses the dialog, which the
            // next three assertions check.
            positive.performClick();
            Intent store = nextStarted();
            assertEquals("com.android.vending", store.getPackage());
            assertEquals(Uri.parse(ThemeBaseActivity.getPlayStoreUrl(app)), store.getData());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void withoutMetaDataTheDefaultMinimumVersionIsUsed() {
        // Removing the application metadata forces the default minimum version; the test expects
        // that default to still accept CURRENT_VERSION.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = null;
        ThemeBaseActivity activity = launch(LauncherStandIn.CURRENT_VERSION);
        assertEquals(app.getString(R.string.theme_detail_btn_apply), button(activity).getText().toString());
    }

    @Test
    public void withoutStoreTheDownloadedApkIsInstalled() throws Exception {
        ThemeBaseActivity activity = launch(null);
        // This is where the launcher APK is looked up; writing three bytes there makes it exist,
        // so no download is started.
        File apk = new File(StorageUtils.getAppDirectory(app, StorageUtils.getDownloadDirName()),
                StorageUtils.getApkFileName());
        Files.write(apk.toPath(), new byte[] {1, 2, 3});
        // The store cannot resolve here, so the store intent fails and the code falls back to
        // installing the local file.
        withInstallerButNoStore();

        button(activity).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive)).performClick();

        // The next started activity is the installer view intent for the file URI of the APK.
        Intent install = nextStarted();
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals(APK_TYPE, install.getType());
    }

    @Test
    public void withoutStoreOrApkTheLauncherIsDownloadedThenInstalled() throws Exception {
        final byte[] body = "launcher apk".getBytes("UTF-8");
        // Port 0 lets the system pick a free port, which is read back below to build the server
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this exact path answers; any other path the download requests gets no body, and the
        // install check fails.
        server.createContext("/launcher/apk/launcher-10033.apk", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // ApkDownloadRunnable reads this property, so the download goes to the local server.
        System.setProperty(ApkDownloadRunnable.DOWNLOAD_SERVER_PROPERTY,
                "http://127.0.0.1:" + server.getAddress().getPort());
        // OLD_VERSION and no APK file on disk, so the positive button must take the download path.
        ThemeBaseActivity activity = launch(LauncherStandIn.OLD_VERSION);
        withInstallerButNoStore();

        button(activity).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive)).performClick();

        // A one-element array lets the lambda keep the intent it polled.
        Intent[] install = new Intent[1];
        // The download runs off the main thread, so the install intent is polled for instead of
        // read once.
        waitFor(() -> (install[0] = nextStarted()) != null);
        File apk = new File(install[0].getData().getPath());
        assertEquals(APK_TYPE, install[0].getType());
        // The installed file holds the body the server sent, which shows that the downloaded file
        // is the one handed to the installer.
        assertEquals("launcher apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    /**
     * Registers an installer activity with a VIEW/DEFAULT filter for file URIs of the APK type,
     * and turns on activity checking. A store intent then has no matching activity and fails,
     * while the install intent resolves.
     */
    private void withInstallerButNoStore() throws Exception {
        ComponentName installer = new ComponentName("com.android.packageinstaller",
                "com.android.packageinstaller.InstallStart");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(installer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("file");
        filter.addDataType(APK_TYPE);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(installer, filter);
        // With checking on, Robolectric throws for intents that no registered activity matches,
        // instead of recording them.
        shadowOf(app).checkActivities(true);
    }

    @Test
    public void applyingThroughTheLauncherGoesHomeAndFinishes() throws Exception {
        ThemeBaseActivity activity = launch(LauncherStandIn.CURRENT_VERSION);
        // The bind to ManagerService has already completed during setup when the launcher is
        // installed.
        assertNotNull(activity.boundConnection);

        button(activity).performClick();
        // isLaunching is set as soon as the button is clicked, before the launcher answers.
        assertTrue(activity.isLaunching);
        // Finishing follows the launcher's answer later, so it is polled for.
        waitFor(activity::isFinishing);

        // ManagerService records the package name it was asked to apply, which should be this
        // theme's own package.
        assertEquals(app.getPackageName(), ManagerService.appliedTheme);
        Intent home = nextStarted();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // After a successful apply, the activity sends the user to the launcher's home screen.
        assertEquals(ThemeBaseActivity.LAUNCHER_PACKAGE, home.getPackage());
    }

    @Test
    public void aLauncherInstalledLaterRefreshesTheButtonAndAppliesOnceBound() throws Exception {
        ThemeBaseActivity activity = launch(null);
        // With no launcher installed, nothing is bound at start.
        assertNull(activity.boundConnection);

        LauncherStandIn.install(app, LauncherStandIn.CURRENT_VERSION);
        // The package-added broadcast for the launcher package is what makes the open screen check
        // again and bind.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED,
                Uri.parse("package:" + ThemeBaseActivity.LAUNCHER_PACKAGE)));
        // Idling delivers the broadcast and the resulting relabel before the button text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.theme_detail_btn_apply), button(activity).getText().toString());

        // The click applies through the connection made after the broadcast.
        button(activity).performClick();
        waitFor(activity::isFinishing);
        assertEquals(app.getPackageName(), ManagerService.appliedTheme);
    }

    @Test
    public void aRefusedApplyAndTheTimeoutResetTheButton() throws Exception {
        ThemeBaseActivity activity = launch(LauncherStandIn.CURRENT_VERSION);
        // Must come after launch, because install() sets acceptApply back to true.
        ManagerService.acceptApply = false;
        button(activity).performClick();
        // A refused apply clears isLaunching but leaves the activity open and records no theme.
        waitFor(() -> !activity.isLaunching);
        assertFalse(activity.isFinishing());
        assertNull(ManagerService.appliedTheme);

        // A launcher that does not answer: the timeout gives the button back.
        CountDownLatch answer = new CountDownLatch(1);
        // This connection's applyTheme blocks until the latch opens, so the click gets no answer
        // before the timeout.
        activity.boundConnection = new ThemeConnection() {
            public IBinder asBinder() {
                return null;
            }

            public String getApkUrl() {
                return null;
            }

            public boolean applyTheme(String packageName) {
                try {
                    answer.await();
                } catch (InterruptedException e) {
                }
                // Once released, the late answer is a refusal.
                return false;
            }
        };
        button(activity).performClick();
        assertTrue(activity.isLaunching);
        assertNotNull(activity.timer);
        // Runs the timeout task directly instead of waiting for the timer, then idles so what it
        // posted takes effect.
        new DownloadTimeoutTask(activity).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isLaunching);
        // Releasing the blocked apply after the timeout must not finish the activity.
        answer.countDown();
        assertFalse(activity.isFinishing());
    }
}
