/*
 * Runs a theme detail screen drawn through a GL view tree, with abstract hooks that subclasses
 * fill in. onCreate builds the fullscreen GL layout, loads theme items, checks for a compatible
 * theme manager service, binds to it and registers a package add/remove receiver.
 * getLauncherStatus is the central check: it stores the service package in managerServicePackage,
 * which bindManagerService needs, so it must run first. A back press closes an open preview, shows
 * a one-time quit dialog whose buttons lead to the Play Store, a theme list page or the
 * personalization screen, or leaves through the home screen. Downloads run off the main thread
 * under a timeout timer, and static fields expose screen size, application, theme id and download
 * URL to other classes.
 */
package com.telbenex.launcher.theme.base;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcm.gl.app.GLActivity;
import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.widget.GLFrameLayout;
import com.engine.parser.animation.DimenUtils;
import com.telbenex.base.util.CommonUtils;
import com.telbenex.base.util.HttpUtils;
import com.telbenex.base.util.StorageUtils;
import com.telbenex.launcher.cmbase.utils.ChannelUtils;
import com.telbenex.launcher.theme.service.ThemeConnection;
import com.telbenex.launcher.theme.base.report.Analytics;
import com.telbenex.launcher.theme.base.view.SmartDialog;
import com.telbenex.launcher.theme.base.view.ThemeAlertDialog;
import com.telbenex.launcher.theme.base.view.ThemeDetail;
import com.telbenex.launcher.theme.base.view.share.ShareDialog;
import com.telbenex.launcher.theme.base.view.share.ShareIntents;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/**
 * Subclasses supply the theme items, theme id, preview layout, drawable, download URL and market
 * URL through the abstract methods. Clicks from the quit dialog's buttons come back through
 * onClick.
 */
public abstract class ThemeBaseActivity extends GLActivity implements
        View.OnClickListener {
    /**
     * The package name is appended to this prefix, and the JSON reply is read for an "image_url"
     * key.
     */
    private static final String CML_URL_BY_PACKAGE = "http://api.example/Theme/getUrlByPackage?package=";
    private static final String SAMSUNG_CHANNEL = "ibd_apk_samsung";
    private static final String LOCKER_PACKAGE = "com.cmcm.locker";
    private static final String SHARE_URL = "https://link.example/theme";
    private static final String DEFAULT_APK_URL = "https://downloads.example/launcher/apk/launcher-10033.apk";
    private static final String FROM_CML_EXTRA = "from_cml";
    /**
     * Minimum manager version code used by getLauncherStatus when this app's manifest metadata has
     * no MIN_LAUNCHER_VERCODE entry.
     */
    private static final int DEFAULT_MIN_VERCODE = 32203;
    private static final boolean LOG_ENABLED = false;

    public static final String LAUNCHER_PACKAGE = "com.telbenex.launcher";

    private static final int MODE_NONE = 0;
    private static final String FROM_CML_THEME_EXTRA = "from_cml_theme";
    private static final String TAG = "ThemeBaseActivity";
    /**
     * Preference key that caches the URL from fetchImageUrl, so the network lookup runs only until
     * one URL has been stored.
     */
    private static final String PREF_SHARE_IMG_URL = "pref_share_img_url";
    private static final String OPERA_APK_URL = "https://downloads.example/launcher/apk/launcher-10034_opera.apk";
    /**
     * Set on the first onCreate. Its earlier value decides whether the open event reports a first
     * or a repeat launch.
     */
    private static final String PREF_LAUNCHED = "pref_launched";
    /**
     * The same action is used to discover manager services in getLauncherStatus and to bind one in
     * bindManagerService.
     */
    private static final String MANAGER_SERVICE_ACTION = "android.service.theme.ManagerService";
    private static final String SAMSUNG_APK_URL = "https://downloads.example/launcher/apk/launcher-10035_samsung.apk";
    private static final String OPERA_CHANNEL = "ibd_apk_opera";
    private static final int MODE_DEFAULT = 1;

    /**
     * Only the presence of this extra on the home intent matters; its value is an empty string.
     */
    private static final String MOVE_TO_DEFAULT_EXTRA = "Theme_moveToDefault";

    /**
     * Static defaults that all instances share until updateScreenSize overwrites them.
     */
    private static int sScreenWidth = 480;
    private static int sScreenHeight = 800;
    static Application sApplication = null;
    /**
     * Both this and sThemeId are overwritten by every onCreate from the subclass hooks.
     */
    private static String sThemeDownloadUrl = null;

    private static String sThemeId = null;

    protected ThemeDetail themeDetailView;
    protected GLFrameLayout rootLayout;
    /**
     * Raw list from loadThemeItems. A null result makes onCreate finish the activity before any
     * view is looked up.
     */
    List themeItems;
    /**
     * onDestroy unbinds serviceConnection only when this is non-null.
     */
    ThemeConnection boundConnection;
    /**
     * Set by startLaunching. While true, back presses and dialog clicks are ignored.
     */
    boolean isLaunching;
    /**
     * Filled by getLauncherStatus. While empty, bindManagerService does nothing.
     */
    private String managerServicePackage;
    private SmartDialog quitDialog;
    /**
     * Timeout for a theme download: 60 × 1000 = 60000 ms, after which DownloadTimeoutTask runs.
     */
    private	static final long TIMEOUT_MS = 60 * 1000;

    String apkUrl;

    /**
     * Non-null while a preview view sits in container. Back removes it before any quit handling.
     */
    ThemePreviewView previewView;
    protected GLEngine glEngine;
    GLFrameLayout container;
    /**
     * When true and no manager is installed, the quit dialog uses the retain wording and its
     * positive button opens the market instead of the theme list.
     */
    protected boolean isRetainable;

    private static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.telbenex.launcher&referrer=utm_source%3D";

    /**
     * Each startDownload replaces this with a new Timer.
     */
    Timer timer;

    /**
     * Only the latest APK download is kept, because downloadApk releases the previous runnable
     * before starting another.
     */
    private ApkDownloadRunnable downloadTask;

    /**
     * Cleared once the quit dialog is shown, so the next back press exits instead of showing it
     * again.
     */
    boolean showQuitDialog = true;
    ThemeServiceConnection serviceConnection = new ThemeServiceConnection(this);
    Handler handler = new MainHandler(this);

    /**
     * The first argument is the install flag string that callers build from isLauncherInstalled.
     * The second names which back action happened.
     */
    final void logBackClick(String cmlInstalled, String click) {
        Analytics.logEvent(false, "beautify_theme_back_click", "cminstalled", cmlInstalled,
                "click", click);
    }

    /**
     * isInstalled chooses the body text and the button label. Any failure while inflating or
     * filling the custom view is swallowed, so the dialog is still shown, possibly without that
     * content.
     */
    void showGuideDialog(final boolean isInstalled) {
        Analytics.logEvent(false, "beautify_theme_detail", "click", isInstalled ? "7" : "5", "inlet",
                "2", "context", "1");
        final ThemeAlertDialog dialog = new ThemeAlertDialog(this);
        GuideDialogClickListener listener = new GuideDialogClickListener(this, isInstalled, dialog);
        try {
            View view = LayoutInflater.from(this).inflate(R.layout.launcher_guide_install_layout, null);

            TextView tv= (TextView)view.findViewById(R.id.guide_word_title);
            tv.getPaint().setFakeBoldText(true);
            String content = getString(isInstalled ? R.string.laucher_guide_uninstall_word : R.string.laucher_guide_content_word);
            try {
                // Strips newline characters so the string resource displays as one continuous
                // paragraph.
                Pattern pattern = Pattern.compile("\n");
                Matcher matcher = pattern.matcher(content);
                content = matcher.replaceAll("");
            } catch (Exception e) {
            }
            ((TextView)view.findViewById(R.id.guide_word_content)).setText(content);
            dialog.setButton(view, isInstalled ? R.string.launcher_guide_install : R.string.theme_detail_btn_update, -1, listener, null);
        } catch (Throwable e) {
        }
        dialog.show();
    }

    /**
     * Resolves activities with an otherwise empty intent limited to the locker package; one or
     * more matches counts as installed. A missing PackageManager or a query exception yields
     * false.
     */
    private boolean isLockerInstalled() {
        PackageManager packageManager = getPackageManager();
        if (packageManager == null) {
            return false;
        }
        boolean result = false;
        Intent intent = new Intent();
        intent.setPackage(LOCKER_PACKAGE);
        List<ResolveInfo> resolves = null;
        try {
            resolves = getPackageManager().queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
            if (resolves != null) {
                result = resolves.size() > 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Blocking network call through HttpUtils.fetch. Returns null when there is no response, the
     * JSON is invalid, or the "image_url" key is absent.
     */
    private String fetchImageUrl() {
        String url = CML_URL_BY_PACKAGE + getPackageName();

        String content = HttpUtils.fetch(url);
        if (content != null) {
            try {
                JSONObject json = new JSONObject(content);
                return json.getString("image_url");
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static int getScreenHeight() {
        return sScreenHeight;
    }

    /**
     * Clearing the field makes isPreviewShowing return false, and the next back press goes on to
     * the quit logic.
     */
    void removePreviewView() {
        container.removeView(previewView);
        previewView = null;
    }

    /**
     * The cache file is named after this package, for example "<package>.preview.jpg", in the
     * directory given by CommonUtils.getCacheDirectory.
     */
    private File getPreviewFile() {
        return new File(CommonUtils.getCacheDirectory(this), getPackageName() + ".preview.jpg");
    }

    /**
     * isLaunching is set before the download starts, so input is already blocked when the task
     * begins.
     */
    final void startLaunching() {
        if (themeDetailView != null) {
            themeDetailView.hideControls();
            themeDetailView.showControls();
        }
        isLaunching = true;
        startDownload(getDownloadUrl());
    }

    /**
     * Does nothing when the activity was started with the "from_cml" extra. The home intent is
     * limited to the launcher package; if that package has no home activity, startActivity throws
     * and the error is ignored.
     */
    final void launchHome() {
        if (fromCml) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.putExtra(MOVE_TO_DEFAULT_EXTRA, "");
        try {
            intent.setPackage(LAUNCHER_PACKAGE);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static Application getAppInstance() {
        return sApplication;
    }

    public static int getScreenWidth() {
        return sScreenWidth;
    }

    /**
     * Rounds half up by adding 0.5 before truncating. For example, 3 dp at density 2.75 gives 8.25
     * + 0.5 = 8.75, which becomes 8 px.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;

        return (int) (dp * density + 0.5f);
    }

    /**
     * Appends this package's "theme_id" string resource as the utm_source referrer. The resource
     * must exist, because getString on id 0 throws Resources.NotFoundException.
     */
    public static String getPlayStoreUrl(Context context) {
        String resName = "theme_id";

        int id = context.getResources().getIdentifier(resName, "string", context.getPackageName());
        return PLAY_STORE_URL + context.getResources().getString(id);
    }

    /**
     * Stores portrait-oriented values: in landscape the metrics are swapped, so 1920×1080 metrics
     * give sScreenWidth 1080 and sScreenHeight 1920.
     */
    public static void updateScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            sScreenWidth = metrics.heightPixels;
            sScreenHeight = metrics.widthPixels;
        } else {
            sScreenWidth = metrics.widthPixels;
            sScreenHeight = metrics.heightPixels;
        }
    }

    public static void setApplication(Application app) {
        sApplication = app;
    }

    /**
     * Copies the bytes of the "launcher_preview1" drawable resource into the file. Nothing is
     * written when that resource is absent and getIdentifier returns 0.
     */
    private void savePreviewImage(File previewFile) {
        int resId = getResources().getIdentifier("launcher_preview1", "drawable",
                getPackageName());
        if (resId > 0) {
            InputStream is = getResources().openRawResource(resId);

            HttpUtils.writeStream(previewFile.getAbsolutePath(), is);
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Wraps the download URL, title and message in a share intent and shows it in ShareDialog.
     */
    private void shareTheme(String downloadUrl) {
        String title = getString(R.string.share_title);
        String content = getString(R.string.share_theme_msg) + SHARE_URL;

        Intent intent = ShareIntents.createShareIntent(null, downloadUrl, title,
                content, null);
        ShareDialog shareDialog = new ShareDialog(this, intent, null);
        shareDialog.show(this);
    }

    /**
     * Returns false when the launcher package is not installed or its info cannot be read.
     */
    private boolean isLauncherVersionAtLeast(int vercode) {
        boolean result = false;
        try {
            PackageInfo info = getPackageManager()
                    .getPackageInfo(LAUNCHER_PACKAGE, 0);
            result = info.versionCode >= vercode;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns false only when no activity can handle the VIEW intent. Any other exception from
     * startActivity propagates.
     */
    private boolean openUrl(Context context, String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * First tries the URL in the Play Store app, identified by the package name
     * "com.android.vending". If that throws, it falls back to a direct APK: it installs an already
     * downloaded file or starts downloadApk. It returns true after a store launch or a started
     * download, and ViewUtils.install's result when installing.
     */
    final boolean openPlayStore(Context activity, String url, boolean isInstalled) {
        if (activity == null || url == null) {
            return false;
        }

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.android.vending");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            activity.startActivity(intent);

            Analytics.logEvent(false, "beautify_theme_detail", "click", isInstalled ? "8" : "6",
                    "inlet", "2", "context", "1");

            return true;
        } catch (Exception e) {
            // The channel is read only when ChannelUtils reports one. A null or unknown channel
            // selects DEFAULT_APK_URL, and each of the two channel constants selects its own APK
            // URL.
            String channel = null;
            if (ChannelUtils.hasChannel()) {
                channel = ChannelUtils.getChannel(activity);
            }
            String downloadUrl;
            if (OPERA_CHANNEL.equals(channel)) {
                downloadUrl = OPERA_APK_URL;
            } else if (SAMSUNG_CHANNEL.equals(channel)) {
                downloadUrl = SAMSUNG_APK_URL;
            } else {
                downloadUrl = DEFAULT_APK_URL;
            }

            boolean install = StorageUtils.hasDownloadedApk(this,
                    StorageUtils.getDownloadDirName());
            boolean result = false;
            if (install) {
                result = ViewUtils.install(this);

                Analytics.logEvent(false, "beautify_theme_detail", "click", "12", "inlet", "2",
                        "context", "1");
            } else {
                downloadApk(downloadUrl);
                Analytics.logEvent(false, "beautify_theme_detail", "click", "11", "inlet", "2",
                        "context", "1");
                result = true;
            }
            return result;
        }
    }

    /**
     * Streams the HTTP response body into localFile on the calling thread. Returns true only after
     * the whole stream is copied; any exception returns false, possibly leaving a partly written
     * file. Both streams are closed in the finally block.
     */
    public static boolean downloadFile(String url, File localFile) {
        InputStream is = null;
        FileOutputStream fos = null;
        boolean result = false;
        try {
            // Parent directories are created only when the file is absent. An existing file is
            // overwritten by the FileOutputStream.
            if (!localFile.exists()) {
                localFile.getParentFile().mkdirs();
            }

            HttpClient client = new DefaultHttpClient();
            HttpGet get = new HttpGet(url);
            HttpResponse response = client.execute(get);

            HttpEntity entity = response.getEntity();

            is = entity.getContent();

            fos = new FileOutputStream(localFile);
            byte[] buf = new byte[1028];
            int ch = -1;

            while ((ch = is.read(buf)) != -1) {
                fos.write(buf, 0, ch);
            }
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }

        }
        return result;

    }

    /**
     * Equal means HttpUtils.compareFiles returned 0.
     */
    private boolean isSameFile(String previewFile, String serverImageUrl) {
        return HttpUtils.compareFiles(serverImageUrl, previewFile) == 0;
    }

    /**
     * Uses the image URL cached in preferences, fetching and storing it on first use. With no URL,
     * or a local file that differs, it makes sure the resource-based preview file exists and
     * returns false.
     */
    private boolean isPreviewCached(String previewFile) {
        String imageUrl = PreferenceManager.getDefaultSharedPreferences(this).getString(
                PREF_SHARE_IMG_URL, null);

        if (imageUrl == null) {
            imageUrl = fetchImageUrl();
            if (imageUrl != null) {
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putString(PREF_SHARE_IMG_URL, imageUrl).commit();
            }
        }

        boolean cached = imageUrl != null
                && isSameFile(previewFile, imageUrl);
        if (!cached) {
            File previewBitmap = getPreviewFile();
            if (!previewBitmap.exists()) {
                savePreviewImage(previewBitmap);
            }
            return false;
        }
        return true;
    }

    /**
     * The download task and the timeout timer run independently. DownloadCallback and
     * DownloadTimeoutTask each receive this activity to report the outcome.
     */
    private void startDownload(String url) {
        Analytics.logEvent(false, "beautify_theme_detail", "click", "2", "inlet", "2", "context", "1");
        DownloadCallback callback = new DownloadCallback(this);
        new ThemeDownloadTask(this, url, callback).execute();

        timer = new Timer();
        DownloadTimeoutTask task = new DownloadTimeoutTask(this);
        timer.schedule(task, TIMEOUT_MS);
    }

    /**
     * Has no effect when no APK download has been started.
     */
    private void cancelDownload() {
        if (downloadTask != null) {
            downloadTask.release();
        }
    }

    public static String getThemeDownloadUrl() {
        return sThemeDownloadUrl;
    }

    private void openThemeListPage() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://theme.example/themelist/?f=themequit"));
        try {
            startActivity(intent);
        } catch (Exception ignored) {
            // mute
        }
    }

    /**
     * Needs getLauncherStatus to have set managerServicePackage first. Binding uses the
     * application context, and onDestroy unbinds through the same context.
     */
    void bindManagerService() {
        if (TextUtils.isEmpty(managerServicePackage)) return;
        Intent intent = new Intent(MANAGER_SERVICE_ACTION);
        intent.setPackage(managerServicePackage);
        getApplicationContext().bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Explicit component in the launcher package with the extras that the target screen reads. A
     * missing activity is ignored.
     */
    private void openPersonalization() {
        Intent intent = new Intent();
        intent.setClassName(LAUNCHER_PACKAGE, "com.telbenex.launcher.wallpaper.PersonalizationActivity");
        intent.putExtra("target", 2);
        intent.putExtra("TARGET_PAGE", 1);
        intent.putExtra("inlet", "22");
        try {
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Checks isShowing first and swallows dismiss errors, so calling this with no visible dialog
     * does nothing.
     */
    private void dismissQuitDialog() {
        if (quitDialog != null && quitDialog.isShowing()) {
            try {
                quitDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns UnInstall when no manager service resolves or its package info cannot be read.
     * Otherwise it compares the installed version code with the required minimum and returns
     * CanApply or NeedUpdate.
     */
    final ThemeState getLauncherStatus() {
        PackageManager pm = getPackageManager();
        if (pm == null) {
            return ThemeState.UnInstall;
        }
        Intent intent = new Intent(MANAGER_SERVICE_ACTION);
        List<ResolveInfo> resolves = null;
        try {
            resolves = getPackageManager().queryIntentServices(intent, PackageManager.GET_SERVICES);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (resolves != null) {
            // The launcher package wins and stops the loop; otherwise the last non-empty package
            // seen is kept. For example, services in [a, launcher, b] give launcher, and [a, b]
            // give b. Nothing here clears the field, so a package found by an earlier call is
            // kept.
            for (ResolveInfo info : resolves) {
                if (info != null && info.serviceInfo != null) {
                    String packageName = info.serviceInfo.packageName;
                    if (!TextUtils.isEmpty(packageName)) {
                        if (LAUNCHER_PACKAGE.equals(packageName)) {
                            managerServicePackage = LAUNCHER_PACKAGE;
                            break;
                        }

                        managerServicePackage = packageName;
                    }
                }
            }
        }

        if (TextUtils.isEmpty(managerServicePackage)) {
            return ThemeState.UnInstall;
        }

        PackageInfo info = null;

        try {
            info = pm.getPackageInfo(managerServicePackage, 0);
        } catch (Exception e) {
        }

        if (info == null) {
            return ThemeState.UnInstall;
        }

        // The minimum comes from this app's own metadata when present. For example, metadata 40000
        // with an installed version 32500 returns NeedUpdate.
        int vercode = DEFAULT_MIN_VERCODE;
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null && appInfo.metaData.containsKey("MIN_LAUNCHER_VERCODE")) {
                vercode = appInfo.metaData.getInt("MIN_LAUNCHER_VERCODE");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        boolean canApply = info.versionCode >= vercode;
        return canApply ? ThemeState.CanApply : ThemeState.NeedUpdate;
    }

    public static String getThemeId() {
        return sThemeId;
    }

    /**
     * Priority order: ignore while launching, close the preview, show the quit dialog once
     * (skipped when "from_cml_theme" was set), otherwise log, go home and finish.
     */
    @Override
    public void onBackPressed() {
        if (isLaunching) {
            return;
        }

        if (previewView != null) {
            removePreviewView();
        } else if (showQuitDialog && !fromCmlTheme) {
            logBackClick(isLauncherInstalled() ? "1" : "2", "1");

            Drawable header = getResources().getDrawable(R.drawable.theme_quit_dialog_img);

            quitDialog = new SmartDialog(this);
            quitDialog.setContentView(R.layout.custom_alert_dialog);

            TextView title = (TextView) quitDialog.findViewById(R.id.title_text);
            Button positive = (Button) quitDialog.findViewById(R.id.btn_positive);
            ImageView closeBtn = (ImageView) quitDialog.findViewById(R.id.dialog_iv_close);
            closeBtn.setOnClickListener(this);

            boolean isUnInstall = getLauncherStatus() == ThemeState.UnInstall;

            String inletValue;
            // If the layout lacks the title or the positive button, the title is left as is and
            // the default event code is logged.
            if (title == null || positive == null) {
                inletValue = "27";
            } else if (isRetainable && isUnInstall) {
                title.setText(R.string.quit_retain);
                inletValue = "22";
            } else {
                title.setText(R.string.dialog_text);
                inletValue = "27";
            }

            // The key listener gets the same retain-and-not-installed flag that picked the title.
            boolean showDownload = isRetainable && isUnInstall;
            quitDialog.setCanceledOnTouchOutside(false);
            quitDialog.findViewById(R.id.btn_negative).setOnClickListener(this);
            quitDialog.findViewById(R.id.btn_positive).setOnClickListener(this);
            quitDialog.findViewById(R.id.dialog_iv_close).setOnClickListener(this);
            quitDialog.setOnKeyListener(new QuitKeyListener(this, showDownload));

            // The header fills 90% of the screen width, and its height keeps the drawable's aspect
            // ratio. For example, a 600×300 image on a 1080 px screen gives width 972 and height
            // 300 × 972 / 600 = 486. Multiplying before dividing keeps integer precision.
            int originWidth = header.getIntrinsicWidth();
            int originHeight = header.getIntrinsicHeight();
            float wpScale = 0.9f;
            int headerImgWidth = (int) (getResources().getDisplayMetrics().widthPixels * wpScale);
            int headerImgHeight = originHeight * headerImgWidth / originWidth;
            View dialogView = quitDialog.findViewById(R.id.dialog_content);
            ViewGroup.LayoutParams params = dialogView.getLayoutParams();
            params.width = headerImgWidth;
            dialogView.setLayoutParams(params);

            View headerView = quitDialog.findViewById(R.id.header_layout);
            params = headerView.getLayoutParams();
            params.width = headerImgWidth;
            params.height = headerImgHeight;
            headerView.setLayoutParams(params);
            quitDialog.show();
            Analytics.logEvent(false, "beautify_theme_detail", "click", inletValue, "inlet", "2", "context", "1");
            // Cleared only after the dialog is shown, so a second back press reaches the exit
            // branch.
            showQuitDialog = false;
        } else {
            logBackClick(isLauncherInstalled() ? "1" : "2", "3");
            launchHome();
            finish();
        }
    }

    /**
     * Handles the quit dialog's negative, positive and close buttons. Each logs a code that
     * depends on whether isRetainable holds and no manager is installed.
     */
    @Override
    public void onClick(View v) {
        if (isLaunching) {
            return;
        }
        String inletValueQuit;
        String inletValueOk;
        String inletValueClose;
        if (v.getId() == R.id.btn_negative) {
            boolean isUnInstall = getLauncherStatus() == ThemeState.UnInstall;
            inletValueQuit = "29";
            if (isRetainable && isUnInstall) {
                inletValueQuit = "24";
            }
            Analytics.logEvent(false, "beautify_theme_detail", "click",inletValueQuit, "inlet", "2", "context", "1");
            dismissQuitDialog();
            launchHome();
            finish();
        } else if (v.getId() == R.id.btn_positive) {
            ThemeState state = getLauncherStatus();
            boolean isUninstall = state == ThemeState.UnInstall;
            inletValueOk = "28";
            if (isRetainable && isUninstall) {
                inletValueOk = "23";
                openPlayStore(this, getMarketUrl(), isUninstall);
            } else if (state != ThemeState.CanApply && state != ThemeState.NeedUpdate) {
                openThemeListPage();
            } else {
                openPersonalization();
            }
            Analytics.logEvent(false, "beautify_theme_detail", "click", inletValueOk, "inlet", "2","context", "1");
            dismissQuitDialog();
            finish();
        } else if (v.getId() == R.id.dialog_iv_close) {
            dismissQuitDialog();
            boolean isUninstall = getLauncherStatus() == ThemeState.UnInstall;
            inletValueClose = "30";
            if (isRetainable && isUninstall) {
                inletValueClose = "25";
            }
            Analytics.logEvent(false, "beautify_theme_detail", "click", inletValueClose, "inlet", "2", "context", "1");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Static fields are set before the layout is built, so views created during inflation can
        // read them.
        super.onCreate(savedInstanceState);

        //init dimen
        DimenUtils.init(getResources(), getPackageManager());

        sThemeDownloadUrl = getDownloadUrl();

        sThemeId = getThemeIdentifier();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setFullscreen(true);
        final Intent intent = getIntent();
        fromCml = intent.getBooleanExtra(FROM_CML_EXTRA, false);
        fromCmlTheme = intent.getBooleanExtra(FROM_CML_THEME_EXTRA, false);

        com.cmcm.gl.view.LayoutInflater inflater = com.cmcm.gl.view.LayoutInflater.from(this);

        // The GL engine hosts the inflated root layout, and the engine's own root becomes the
        // content view.
        glEngine = GLEngine.create(getApplicationContext(), false);
        rootLayout = ((GLFrameLayout) inflater.inflate(R.layout.theme_main_activity, null));
        glEngine.setView(rootLayout);

        setContentView(glEngine.getRootLayout());
        updateScreenSize(this);
        themeItems = loadThemeItems();

        // Finishing here skips the receiver registration and view setup, and onDestroy's null
        // checks cover that case.
        if (themeItems == null) {
            finish();
            return;
        }
        themeDetailView = (ThemeDetail) rootLayout.findViewById(R.id.theme_detail);
        container = (GLFrameLayout) rootLayout.findViewById(R.id.container);
        themeDetailView.setReady(true);
        themeDetailView.setClickListener(new ThemeDetailListener(this));

        // Must run before bindManagerService, because it fills managerServicePackage.
        ThemeState state = getLauncherStatus();
        boolean isLockerInstalled = isLockerInstalled();

        bindManagerService();

        Analytics.logEvent(false, "beautify_theme_detail", "click", "0", "inlet", "2", "context", "1");

        // The flag is read before it is written, so launched is false only on the very first open.
        boolean launched = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(PREF_LAUNCHED, false);
        if (!launched) {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(PREF_LAUNCHED, true).apply();
        }
        // Any state other than the three expected ones aborts onCreate with an exception.
        if (state == ThemeState.UnInstall || state == ThemeState.CanApply || state == ThemeState.NeedUpdate) {
            Analytics.logEvent(true, "beautify_theme_open",
                    "action", launched ? "2" : "1",
                    "inlet", fromCmlTheme ? "1" : "2",
                    "cmlinstalled", state == ThemeState.UnInstall ? "0" : "1",
                    "context", "1",
                    "lockerinstalled", isLockerInstalled ? "1" : "0");
        } else {
            throw new IllegalStateException("LauncherStatus error!");
        }

        themeDetailView.setButtonState(state);
        Drawable background = getBlurWallpaper();
        themeDetailView.setBackgroundCompat(background);

        packageReceiver = new PackageChangeReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry "package:" data URIs, so the filter needs this scheme to match
        // them.
        intentFilter.addDataScheme("package");
        registerReceiver(packageReceiver, intentFilter);
    }

    /**
     * Unbinds, unregisters and releases only what was actually set up, so an early finish from
     * onCreate is handled.
     */
    @Override
    protected void onDestroy() {
        if (boundConnection != null) {
            getApplicationContext().unbindService(serviceConnection);
        }
        if (themeDetailView != null) {
            themeDetailView.hideControls();
        }
        if (packageReceiver != null) {
            unregisterReceiver(packageReceiver);
        }
        if (themeDetailView != null) {
            themeDetailView.release();
        }
        super.onDestroy();
    }

    /**
     * The overlay is shown while paused and hidden again in onResume before the superclass call.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (themeDetailView != null) {
            themeDetailView.showOverlay();
        }
    }

    @Override
    protected void onResume() {
        if (themeDetailView != null) {
            themeDetailView.hideOverlay();
        }
        super.onResume();
    }

    protected abstract boolean isThemeEnabled();

    /**
     * Releases any running APK download before starting a new thread, so only one runnable stays
     * referenced.
     */
    public void downloadApk(String url) {
        if (downloadTask != null) {
            downloadTask.release();
        }
        downloadTask = new ApkDownloadRunnable(this, url);
        new Thread(downloadTask).start();
    }

    protected abstract String getThemeIdentifier();

    protected abstract int getPreviewLayoutId();

    /**
     * Passing false only adds the force-not-fullscreen flag.
     */
    public void setFullscreen(boolean fullscreen) {
        if (fullscreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
    }

    /**
     * Each call runs the full getLauncherStatus query against the package manager.
     */
    public boolean isLauncherInstalled() {
        return getLauncherStatus() != ThemeState.UnInstall;
    }

    protected abstract List loadThemeItems();

    public boolean isPreviewShowing() {
        return previewView != null;
    }

    protected abstract Drawable getThemeDrawable();

    protected abstract String getDownloadUrl();

    /**
     * Returns null when this package has no "blur_wallpaper" drawable.
     */
    public Drawable getBlurWallpaper() {
        int resId = getResources().getIdentifier("blur_wallpaper", "drawable", getPackageName());
        if (resId == 0) {
            return null;
        } else {
            return getResources().getDrawable(resId);
        }
    }

    protected abstract String getMarketUrl();

    /**
     * Registered in onCreate. It stays null when onCreate finished early, and onDestroy then skips
     * unregistering.
     */
    private PackageChangeReceiver packageReceiver;

    /**
     * Set from the "from_cml" extra. When true, launchHome does nothing.
     */
    private boolean fromCml = false;

    /**
     * Set from the "from_cml_theme" extra. It suppresses the quit dialog and sets the inlet value
     * of the open event.
     */
    private boolean fromCmlTheme = false;

    public boolean isFromCmlTheme() {
        return fromCmlTheme;
    }

}
