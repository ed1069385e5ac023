/*
 * Theme detail screen that fills the shared detail view with this theme's preview, strings and
 * item drawables, then decides whether ads run. Ads are skipped if the launch came from the
 * launcher theme flow, the network is down, a flag file exists on external storage or the
 * ad_new.json asset is missing. Otherwise a ThemeManager builds a guide overlay, and the shared
 * ThemeAdController loads an ad only where EU consent allows it. On the skip path themeManager
 * stays null, which the back handler checks before routing presses through the guide, the detail
 * view and the ad controller.
 */
package com.telbenex.launcher.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.telbenex.launcher.cmbase.utils.DeviceUtils;
import com.telbenex.launcher.theme.ads.AdLoadCallback;
import com.telbenex.launcher.theme.ads.ThemeAdController;
import com.telbenex.launcher.theme.base.ThemeBaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ThemeActivity extends ThemeBaseActivity {

    /**
     * Returned as the theme identifier, which showGuideDialog passes to ThemeManager and on to
     * ThemeAdController.init.
     */
    private static final String APP_ID = "600000157";
    private static final String STORE_URL =
            "https://play.google.com/store/apps/details?id=com.telbenex.launcher&referrer=utm_source%3Dtheme_600000157";
    /**
     * Only the file's existence is checked, in onCreate. If the file is present, ads are skipped
     * for that launch.
     */
    private static final String NO_AD_FLAG_PATH = "/sdcard/cml_theme.noad";
    ThemeManager themeManager;
    private SharedPreferences prefs;
    private ThemeManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BitmapFactory.decodeResource(getResources(), 0);
        String title = getResources().getString(R.string.theme_title);
        String applyButton = getResources().getString(R.string.theme_apply_button);
        String applyText = getResources().getString(R.string.theme_apply_text);
        // Kept so onBackPressed can read the EU protocol consent flag from this same preferences
        // file.
        prefs = getSharedPreferences("isFirstLauncher", Context.MODE_PRIVATE);
        themeDetailView.setThemeData(R.drawable.cml_theme, title, applyButton, applyText,
                loadThemeItems(), isThemeEnabled());

        boolean isFromCml = isFromCmlTheme();
        boolean isNetWorkAvailable = isNetworkAvailable();
        boolean isNoAdFlagExisted = fileExists(NO_AD_FLAG_PATH);
        boolean isAdJsonExisted = assetExists("ad_new.json");
        // Any one of the four conditions is enough to skip ads. The guide and ad path runs only
        // when all four fail.
        if (isFromCml || !isNetWorkAvailable || isNoAdFlagExisted || !isAdJsonExisted) {
            ThemeAdController.INSTANCE.skipAd(this);
            themeDetailView.setAdEnabled(false);
        } else {
            // The launcher install check is the value passed as the agreed flag to ThemeManager
            // and then to the ad controller.
            boolean hasAgreeEuropeUnionPolicy = isLauncherInstalled();
            showGuideDialog(hasAgreeEuropeUnionPolicy);
            // An ad loads once consent is recorded, or when the device is outside the EU. An EU
            // device without consent still sees the guide, but no ad is requested here.
            if (DeviceUtils.isEuProtocolAgreed(this) || !DeviceUtils.isInEuropeanUnion(this)) {
                ThemeAdController.INSTANCE.loadAd();
            }
            themeDetailView.setAdEnabled(true);
        }

    }


    private void showGuideDialog(boolean hasAgreeEuropeUnionPolicy) {
        // Builds the guide view and initialises the shared ad controller with the consent flag and
        // theme id. The manager also registers itself as the controller's state callback.
        themeManager = new ThemeManager(this, hasAgreeEuropeUnionPolicy, getThemeIdentifier());

        // The guide is laid over glEngine's root layout, so removing it uncovers the screen
        // underneath.
        final FrameLayout guideContainer = (FrameLayout) glEngine.getRootLayout();
        final GuideView guideView = themeManager.getView();
        guideContainer.addView(guideView);

        guideView.setOnCompleteListener(new OnCompleteListener() {

            @Override
            public void onComplete(GuideView view) {
                guideContainer.removeView(view);
            }
        });

        guideView.setAgreeListener(new OnAgreeListener() {

            @Override
            public void onAgree(boolean needUpdate) {
            }
        });

        // The overlay is removed whichever callback fires. ThemeManager's guide callbacks call
        // onSuccess when the guide is closed after an ad is ready, and onFailure after a reset.
        themeManager.setListener(new AdLoadCallback() {
            @Override
            public void onSuccess() {
                guideContainer.removeView(themeManager.getView());
            }

            @Override
            public void onFailure() {
                guideContainer.removeView(themeManager.getView());
            }
        });
    }

    @Override
    protected boolean isThemeEnabled() {
        return true;
    }

    @Override
    protected int getPreviewLayoutId() {
        return R.drawable.cml_theme;
    }

    @Override
    protected String getThemeIdentifier() {
        return APP_ID;
    }

    public boolean fileExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    @Override
    protected List loadThemeItems() {
        List<Drawable> themeItems = new ArrayList<Drawable>();
        themeItems.add(getResources().getDrawable(R.drawable.cml_theme_item_1));
        themeItems.add(getResources().getDrawable(R.drawable.cml_theme_item_2));
        return themeItems;
    }

    @Override
    protected Drawable getThemeDrawable() {
        return getResources().getDrawable(R.drawable.cml_theme_applied_preview);
    }

    @Override
    protected String getDownloadUrl() {
        return getPackageName();
    }

    @Override
    protected String getMarketUrl() {
        return getPlayStoreUrl(this);
    }


    @Override
    public void onBackPressed() {
        if (themeManager != null) {
            // Refreshes the controller's consent flag from the launcher install state before the
            // press is handled.
            themeManager.setAgreed(isLauncherInstalled());
        }
        boolean inEu = DeviceUtils.isInEuropeanUnion(this);
        boolean euAgreed = prefs.getBoolean("isAgreeEuropeUnionProtocol", false);
        boolean shouldHandle = true;
        // This gate applies only to EU devices without saved consent. There the guide must be done
        // and the detail view's handler must return true; on any other device shouldHandle stays
        // true.
        if (inEu && !euAgreed) {
            if (themeManager != null) {
                shouldHandle = themeManager.isViewDone();
            }
            if (shouldHandle) {
                shouldHandle = themeDetailView.handleBackPressed();
            }
        }
        if (shouldHandle) {
            // When isDestroyed() is true, the default back action always runs.
            if (isDestroyed()) {
                super.onBackPressed();
                return;
            }
            if (themeManager == null) {
                super.onBackPressed();
            } else if (themeManager != null) {
                // Only when the ad controller returns false does the activity fall back to the
                // default back action.
                boolean consumed = themeManager.handleBackPressed(isRetainable);
                if (!consumed) {
                    super.onBackPressed();
                }
            }
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as available, so ads may be attempted before
        // the connection completes.
        if (info != null && info.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    private boolean assetExists(String fileName) {
        boolean found = false;
        if (!TextUtils.isEmpty(fileName)) {
            AssetManager am = getAssets();
            try {
                // Lists only the top level of assets, so a file inside a subfolder is never found.
                // An IOException leaves the result false.
                String[] filenames = am.list("");
                for (int i = 0; i < filenames.length; i++) {
                    if (fileName.equals(filenames[i])) {
                        found = true;
                        break;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return found;
    }

}
