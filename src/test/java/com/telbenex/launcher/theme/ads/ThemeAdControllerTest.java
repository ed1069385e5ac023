/*
 * Tests ThemeAdController, a singleton, as it walks a priority list of ad configs. An EU SIM
 * without consent blocks loads, and the four skip reasons open the screen with no load at all.
 * Failed entries fall through the list, a timeout reports failure but keeps a fallback ad, and
 * back presses show a loaded ad once. configs writes a list into the controller's cache under KEY,
 * guide builds a ThemeManager whose callbacks land in results, and the main looper is idled so
 * loads and dismissals finish. Outcomes are read from controller fields, the latest dialog and
 * lines under the Analytics log tag. setUp resets the shared state because INSTANCE outlives each
 * test.
 */
package com.telbenex.launcher.theme.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AbstractInterstitialAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.telbenex.launcher.theme.GuideView;
import com.telbenex.launcher.theme.ThemeActivity;
import com.telbenex.launcher.theme.ThemeManager;
import com.telbenex.launcher.theme.ThemeScreenHost;
import com.telbenex.launcher.theme.base.LauncherStandIn;
import com.telbenex.launcher.theme.base.view.NativeAdDialog;
import com.telbenex.launcher.theme.base.view.SmartDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThemeAdControllerTest {
    /**
     * The ad key that configs stores under and that the expected Analytics lines name as their
     * class.
     */
    private static final String KEY = "600000157";
    private static final ThemeAdController ADS = ThemeAdController.INSTANCE;
    /**
     * Receives "success" or "failure" from the guide's listener, or "shown" and "hidden" from the
     * interstitial test, in call order.
     */
    private final List<String> results = new ArrayList<String>();

    /** ThemeActivity with the no-ad flag file present or ad_new.json missing, as a test asks. */
    public static class CheckedThemeActivity extends ThemeActivity {
        /**
         * Static, so the activity that Robolectric builds sees the value the test set just before;
         * setUp clears both flags.
         */
        static boolean noAdFile;
        static boolean noAdJson;

        @Override
        public boolean fileExists(String path) {
            // When the flag is set, every path counts as present, including the no-ad flag file.
            return noAdFile || super.fileExists(path);
        }

        @Override
        public AssetManager getAssets() {
            // System assets lack the app's ad_new.json, so the activity finds no ad config.
            return noAdJson ? Resources.getSystem().getAssets() : super.getAssets();
        }
    }

    @Before
    public void setUp() throws Exception {
        european(false);
        LauncherStandIn.install(RuntimeEnvironment.getApplication(), LauncherStandIn.CURRENT_VERSION);
        // Cached configs from an earlier test would change which entries load, so the cache is
        // emptied first.
        ADS.dataHolder.cache.clear();
        CheckedThemeActivity.noAdFile = false;
        CheckedThemeActivity.noAdJson = false;
    }

    private static void european(boolean eu) {
        ThemeScreenHost.setEuropean(RuntimeEnvironment.getApplication(), eu);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The priority list, highest first, from "type=placementId" entries. */
    private static void configs(String... entries) {
        // Each entry must contain '=', or substring gets index -1 and throws; text after it may be
        // empty, which gives an empty placement id.
        List list = new ArrayList();
        for (String entry : entries) {
            AdConfig config = new AdConfig();
            config.type = entry.substring(0, entry.indexOf('='));
            config.placementId = entry.substring(entry.indexOf('=') + 1);
            list.add(config);
        }
        HashMap map = new HashMap();
        map.put(KEY, list);
        // The list goes into the controller's own cache under KEY, in the order given.
        ThemeAdController.saveCache(ADS.dataHolder.cache, map);
    }

    /** A screen with the guide over it and the manager's results recorded, as ThemeActivity sets it up. */
    private ThemeManager guide() {
        // A plain Activity is used, so none of ThemeActivity's own ad startup runs; only the
        // manager's view is shown.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ThemeManager manager = new ThemeManager(activity, true, KEY);
        activity.setContentView(manager.getView());
        manager.setListener(new AdLoadCallback() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onFailure() {
                results.add("failure");
            }
        });
        return manager;
    }

    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            // Matches part of the message, so one call can check a single event name or code
            // without the rest of the line.
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first; returns the first GuideView found, or null.
     */
    private static GuideView findGuide(View view) {
        if (view instanceof GuideView) {
            return (GuideView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GuideView guide = findGuide(((ViewGroup) view).getChildAt(i));
                if (guide != null) {
                    return guide;
                }
            }
        }
        return null;
    }

    private static Activity open(Intent intent) {
        // After setup, 100 ms of looper time lets startup loads and their callbacks finish.
        Activity activity = Robolectric.buildActivity(CheckedThemeActivity.class, intent).setup().get();
        idle(100);
        return activity;
    }

    @Test
    public void eachSkipReasonOpensTheScreenWithoutGuideOrLoad() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The network present at the start is kept, so every reason except "offline" restores it.
        NetworkInfo online = cm.getActiveNetworkInfo();
        for (String reason : new String[]{"from_cml_theme", "offline", "noad file", "no ad_new.json"}) {
            // Only one reason is active per pass; the intent extra is true only for the
            // from_cml_theme pass.
            Intent intent = new Intent().putExtra("from_cml_theme", reason.equals("from_cml_theme"));
            shadowOf(cm).setActiveNetworkInfo(reason.equals("offline") ? null : online);
            CheckedThemeActivity.noAdFile = reason.equals("noad file");
            CheckedThemeActivity.noAdJson = reason.equals("no ad_new.json");
            Activity activity = open(intent);
            assertNull(reason, findGuide(activity.getWindow().getDecorView()));
            assertNull(reason, ADS.adSource);
        }
    }

    @Test
    public void aFilledLoadEndsTheGuideWithSuccessAndBackShowsTheAdOnce() {
        Activity activity = open(new Intent());
        // The shipped ad_new.json was read: fb_high filled first.
        assertEquals("YOUR_FB_HIGH_PLACEMENT_ID", ADS.fbPlacementId);
        // The load has already finished, so the guide is gone and the Analytics log has the
        // ReturnAD event.
        assertNull(findGuide(activity.getWindow().getDecorView()));
        assertTrue(logged("beautify_theme_adSDK_ReturnAD"));
        assertEquals("fbinterstitialAd", ADS.adSource.getAdType());

        // The first back press shows the ad instead of closing the activity.
        activity.onBackPressed();
        assertTrue(ADS.isShowing);
        assertFalse(activity.isFinishing());
        idle(100);
        // Shown, then dismissed: the state is reset and the next back goes to the quit dialog.
        assertFalse(ADS.isShowing);
        // With the ad used up, back now opens the quit dialog.
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SmartDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void inTheEuWithoutConsentNothingLoadsAndTheGuideEndsByItself() {
        european(true);
        Activity activity = open(new Intent());
        GuideView guide = findGuide(activity.getWindow().getDecorView());
        assertNotNull(guide);
        // A direct loadAd call still picks no source while consent is missing in the EU.
        ADS.loadAd();
        assertNull(ADS.adSource);
        // The guide ends by itself after 8 seconds, even though no load ever answered.
        idle(8000);
        assertTrue(guide.isDone());
        assertNull(findGuide(activity.getWindow().getDecorView()));
        assertFalse(logged("beautify_theme_adSDK_LoadAD"));
    }

    @Test
    public void failedLoadsFallDownThePriorityListToTheNativeAd() {
        // The two entries with empty ids fail, so the third, the native ad, is used and reported
        // as success.
        configs("fb_high=", "google=", "fb_native=native-id");
        guide();
        ADS.loadAd();
        idle(100);
        assertEquals("[success]", results.toString());
        assertEquals("fbnativeAd", ADS.adSource.getAdType());
        // Back is handled by showing the native ad in a NativeAdDialog.
        assertTrue(ADS.handleBackPressed(false));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NativeAdDialog);
        dialog.dismiss();
        idle(100);
        assertFalse(ADS.isShowing);
        // Once the dialog is dismissed, the ad is used up and back is no longer handled.
        assertFalse(ADS.handleBackPressed(false));
    }

    @Test
    public void whenEveryEntryFailsTheGuideReportsFailureAndTheFallbackIsReported() {
        // All four entries have empty ids, so none can fill.
        configs("fb_high=", "fb_low=", "google=", "fb_native=");
        guide();
        ADS.loadAd();
        idle(100);
        assertEquals("[failure]", results.toString());
        // Both Analytics lines are logged with the codes asserted here.
        assertTrue(logged("action=1 class=" + KEY + " result=2"));
        assertTrue(logged("action=2 class=" + KEY + " result=2"));
        // Nothing loaded and no fallback was kept, so back is left to the activity.
        assertFalse(ADS.handleBackPressed(false));
    }

    @Test
    public void aTimedOutLoadReportsFailureAndTheFacebookFallbackServesBack() {
        configs("fb_high=fb-high", "fb_low=fb-low", "google=google-unit");
        guide();
        ADS.loadAd();
        // The timeout task runs before any SDK answer arrives.
        ADS.timeoutTask.run();
        idle(100);
        assertEquals("[failure]", results.toString());
        assertTrue(logged("action=1 class=" + KEY + " result=0"));
        // The ad type string differs from the filled-load case, and the controller still holds an
        // ad that the next back press shows.
        assertEquals("FBinterstitialAd", ADS.adSource.getAdType());
        assertTrue(ADS.handleBackPressed(false));
    }

    @Test
    public void aShownInterstitialTellsItsListenerShownThenHidden() {
        // Uses the ads SDK's InterstitialAd directly, with no controller, to check the listener
        // order that the controller relies on.
        InterstitialAd ad = new InterstitialAd(RuntimeEnvironment.getApplication(), "fb-high");
        ad.setAdListener(new AbstractInterstitialAdapter() {
            @Override
            public void onInterstitialShown(Ad ad) {
                results.add("shown");
            }

            @Override
            public void onInterstitialHidden(Ad ad) {
                results.add("hidden");
            }
        });
        ad.loadAd();
        idle(100);
        ad.show();
        idle(100);
        assertEquals("[shown, hidden]", results.toString());
    }

    @Test
    public void aLowerLoadSucceedsWhenThePrimaryFailsAfterIt() throws Exception {
        // The primary placement id is empty and the lower one is "fb-low".
        FbInterstitialLoader loader = new FbInterstitialLoader(RuntimeEnvironment.getApplication(), "", "fb-low");
        // adKey fills the class field of the logged Analytics line.
        ADS.adKey = KEY;
        loader.setListener(new FallbackAdListener(ADS));
        // The loader's private ads array is read by reflection so each ad can be loaded on its
        // own.
        Field field = FbInterstitialLoader.class.getDeclaredField("ads");
        field.setAccessible(true);
        InterstitialAd[] ads = (InterstitialAd[]) field.get(loader);
        // Per the test name, ads[1] is the lower placement: it loads first, and the primary ads[0]
        // fails after it.
        ads[1].loadAd();
        idle(100);
        ads[0].loadAd();
        idle(100);
        assertTrue(logged("action=2 class=" + KEY + " result=1"));
        // The lower ad's earlier success leaves the loader ready, even though the primary failed
        // afterwards.
        assertTrue(loader.isReady());
    }
}
