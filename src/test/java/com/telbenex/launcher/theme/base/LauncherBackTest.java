/*
 * Covers how the theme detail screen leaves and closes: the quit dialog opened by back, the EU
 * protocol dialog with its revoke icon, and the full-screen preview. Screens are opened with
 * LauncherApplyTest.launch, so the launcher state is set the same way as in the apply tests.
 * quitDialog() presses back and returns the showing dialog; assertWentHome() consumes the next
 * started intent and expects home plus a finishing activity. agreed() reads the shared preference
 * where the protocol answer is kept.
 */
package com.telbenex.launcher.theme.base;

import static com.telbenex.launcher.theme.base.LauncherApplyTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcm.gl.widget.GLViewPager;
import com.telbenex.launcher.cmbase.utils.DeviceUtils;
import com.telbenex.launcher.theme.base.view.DetailDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LauncherBackTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Presses back once and returns the newest dialog, asserting that it is showing.
     */
    private static Dialog quitDialog(ThemeBaseActivity activity) {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Consumes the next started intent, so each call checks a fresh navigation.
     */
    private void assertWentHome(ThemeBaseActivity activity) {
        Intent home = nextStarted();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }

    /**
     * An absent key counts as not agreed, because the default is false.
     */
    private boolean agreed() {
        return app.getSharedPreferences("isFirstLauncher", Context.MODE_PRIVATE)
                .getBoolean("isAgreeEuropeUnionProtocol", false);
    }

    @Test
    public void backOpensTheQuitDialogAndBackAgainGoesHome() {
        ThemeBaseActivity activity = launch(null);
        Dialog dialog = quitDialog(activity);
        assertEquals(app.getString(R.string.dialog_text),
                ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());
        // The header is expected at 90% of the screen width, truncated to int; for example, 1080
        // px gives 972.
        int width = (int) (app.getResources().getDisplayMetrics().widthPixels * 0.9f);
        assertEquals(width, dialog.findViewById(R.id.header_layout).getLayoutParams().width);
        assertFalse(activity.isFinishing());

        // Both key events are needed: the dialog treats back as pressed only on the up event that
        // follows a tracked down event.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        // Back inside the quit dialog goes home and finishes, instead of only dismissing the
        // dialog.
        assertWentHome(activity);
    }

    @Test
    public void eachQuitButtonLeadsWhereTheLauncherStateSays() {
        // A theme that may retain, with no launcher: the dialog asks to keep it, positive opens the store.
        ThemeBaseActivity activity = launch(null);
        // Set after launch but before back, because the quit dialog reads it when back opens it.
        activity.isRetainable = true;
        Dialog dialog = quitDialog(activity);
        assertEquals(app.getString(R.string.quit_retain),
                ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());
        dialog.findViewById(R.id.btn_positive).performClick();
        assertEquals("com.android.vending", nextStarted().getPackage());

        // Otherwise positive opens the theme list page without a launcher, its personalization
        // screen with one.
        Integer[] versions = {null, LauncherStandIn.OLD_VERSION, LauncherStandIn.CURRENT_VERSION};
        // Without a launcher, positive opens the theme list web page; with either launcher
        // version, it opens the personalization activity.
        for (Integer version : versions) {
            activity = launch(version);
            quitDialog(activity).findViewById(R.id.btn_positive).performClick();
            Intent next = nextStarted();
            if (version == null) {
                assertEquals(Uri.parse("http://theme.example/themelist/?f=themequit"), next.getData());
            } else {
                assertEquals("com.telbenex.launcher.wallpaper.PersonalizationActivity",
                        next.getComponent().getClassName());
            }
            // Each positive choice also finishes the detail screen.
            assertTrue(activity.isFinishing());
        }

        activity = launch(LauncherStandIn.CURRENT_VERSION);
        // Negative skips the suggestion and goes home.
        quitDialog(activity).findViewById(R.id.btn_negative).performClick();
        assertWentHome(activity);

        activity = launch(LauncherStandIn.CURRENT_VERSION);
        dialog = quitDialog(activity);
        // The close icon only dismisses the dialog; the test expects the next back press to go
        // home directly, without a second dialog.
        dialog.findViewById(R.id.dialog_iv_close).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertWentHome(activity);
    }

    @Test
    public void theProtocolDialogStoresOnlyAnAgreement() {
        // The test expects this SIM operator to make the protocol dialog appear shortly after
        // launch.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperator("26201");
        ThemeBaseActivity activity = launch(null);
        // The dialog is shown after a delay, so the looper is idled for 500 ms first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DetailDialog && dialog.isShowing());

        // Declining dismisses the dialog and leaves the stored answer at false.
        dialog.findViewById(R.id.protocol_decline).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(agreed());

        View revoke = activity.themeDetailView.findViewById(R.id.iv_europe_policy_revoke);
        // The revoke icon stays visible after a decline and reopens the same dialog instance.
        assertEquals(View.VISIBLE, revoke.getVisibility());
        revoke.performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.protocol_agree).performClick();
        assertFalse(dialog.isShowing());
        // Only agreeing writes true to the preference.
        assertTrue(agreed());

        // Once agreed, the revoke icon opens the data collection screen.
        revoke.performClick();
        Intent next = nextStarted();
        assertEquals(DataCollectionActivity.class.getName(), next.getComponent().getClassName());
        // The intent carries "from" set to "from_detail".
        assertEquals("from_detail", next.getStringExtra("from"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void afterAWithdrawalTheIconAsksAgainWithEachAnswerOnOneLine() {
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperator("26201");
        // Storing the agreement first makes the revoke icon open the data collection screen
        // instead of the dialog.
        DeviceUtils.setEuProtocolAgreed(app, true);
        ThemeBaseActivity activity = launch(null);
        View revoke = activity.themeDetailView.findViewById(R.id.iv_europe_policy_revoke);
        revoke.performClick();
        // Builds the activity from the intent the revoke icon started.
        DataCollectionActivity withdraw = Robolectric.buildActivity(DataCollectionActivity.class, nextStarted())
                .setup().get();
        // Withdrawing finishes the data collection screen and clears the stored agreement.
        withdraw.findViewById(R.id.data_collection_revoke).performClick();
        assertTrue(withdraw.isFinishing());
        assertFalse(agreed());

        // With the agreement cleared, the same icon shows the protocol dialog again.
        revoke.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DetailDialog && dialog.isShowing());
        // Each answer button must fit its label on one line.
        for (int id : new int[] {R.id.protocol_decline, R.id.protocol_agree}) {
            assertEquals(1, ((TextView) dialog.findViewById(id)).getLineCount());
        }
    }

    @Test
    public void aPreviewPageOpensTheFullScreenPreviewAndBackOrATapClosesIt() {
        ThemeBaseActivity activity = launch(null);
        // Tapping the visible preview page opens the full-screen preview inside
        // activity.container.
        currentPage((ViewGroup) activity.themeDetailView.findViewById(R.id.theme_preview_pager)).performClick();
        ThemePreviewView preview = activity.previewView;
        assertNotNull(preview);
        assertSame(activity.container, preview.getParent());
        GLViewPager pages = (GLViewPager) preview.getChildAt(0);
        // The full-screen pager has one page per theme item.
        assertEquals(activity.themeItems.size(), pages.getAdapter().getCount());

        // Back closes the preview first, detaching it, without opening the quit dialog.
        activity.onBackPressed();
        assertNull(activity.previewView);
        assertNull(preview.getParent());
        assertNull(ShadowDialog.getLatestDialog());

        currentPage((ViewGroup) activity.themeDetailView.findViewById(R.id.theme_preview_pager)).performClick();
        preview = activity.previewView;
        // Tapping the shown page inside the full-screen preview also closes it.
        currentPage((GLViewPager) preview.getChildAt(0)).performClick();
        assertNull(activity.previewView);
        assertNull(preview.getParent());
    }

    /**
     * A pager can hold hidden neighbour pages, so the first visible child is taken as the shown
     * page; if none is visible, the test fails.
     */
    private static View currentPage(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }
}
