/*
 * Tests the ThemeDetail view inside ThemeActivity: the analytics event logged when it opens, the
 * looping preview pager with its page indicator and the touch position passed to the 3D engine,
 * engine frames that stop while paused, and SmartDialog sizing. open() turns European mode off,
 * optionally installs the launcher, sets up the activity, idles 100 ms and returns the detail
 * view. The controller is kept in a field so tests can pause and resume the same activity.
 */
package com.telbenex.launcher.theme.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cmcm.gl.engine.c3dengine.core.Engine3d;
import com.engine.parser.builder.ThemeEngine2;
import com.engine.parser.theme.config.CanvasInfo;
import com.telbenex.launcher.theme.ThemeActivity;
import com.telbenex.launcher.theme.ThemeScreenHost;
import com.telbenex.launcher.theme.base.LauncherStandIn;
import com.telbenex.launcher.theme.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ThemeDetailScreenTest {
    private ActivityController<ThemeActivity> controller;

    private ThemeDetail open(Integer launcherVersion) throws Exception {
        // European mode is turned off before the activity is built, because the screen reads it
        // during setup.
        ThemeScreenHost.setEuropean(RuntimeEnvironment.getApplication(), false);
        if (launcherVersion != null) {
            LauncherStandIn.install(RuntimeEnvironment.getApplication(), launcherVersion);
        }
        controller = Robolectric.buildActivity(ThemeActivity.class).setup();
        // Idling 100 ms runs the delayed posts from setup, such as loading the theme model, before
        // assertions look at the screen.
        idle(100);
        return (ThemeDetail) controller.get().findViewById(R.id.theme_detail);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void theOpeningIsLoggedWithTheLauncherInstalled() throws Exception {
        open(LauncherStandIn.CURRENT_VERSION);
        boolean logged = false;
        // A single Analytics log line with both the open event name and cmlinstalled=1 is enough.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            logged |= item.msg.startsWith("beautify_theme_open") && item.msg.contains("cmlinstalled=1");
        }
        assertTrue(logged);
    }

    /** Drags across the middle of the preview by dx pixels; returns where the finger leaves. */
    private static float swipe(ThemeDetail detail, int dx) {
        View content = detail.findViewById(R.id.preview_content);
        // The swipe starts from the centre of the preview content.
        float x = content.getLeft() + content.getWidth() / 2f;
        float y = content.getTop() + content.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        detail.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves of dx/4 each, 10 ms apart; for example, dx = -200 moves to x-50, x-100, x-150
        // and x-200, then lifts at 50 ms.
        for (int step = 1; step <= 4; step++) {
            detail.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE,
                    x + dx * step / 4f, y, 0));
        }
        detail.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x + dx, y, 0));
        // The lift-off x is returned so a test can compare it with the touch the engine recorded.
        return x + dx;
    }

    @Test
    public void thePagerLoopsOverTheItemsAndTheIndicatorFollowsWhileTheEngineSeesTheTouch() throws Exception {
        ThemeDetail detail = open(LauncherStandIn.CURRENT_VERSION);
        // Two items padded for looping: [item 2, item 1, item 2, item 1].
        assertEquals(4, detail.previewPager.getAdapter().getCount());
        assertEquals(2, detail.pageIndicator.getChildCount());
        // Adapter position 1 is the first real item, so the indicator starts at 0.
        assertEquals(1, detail.previewPager.getCurrentItem());
        assertEquals(0, detail.pageIndicator.currentIndex);
        int width = detail.findViewById(R.id.preview_content).getWidth();

        // A left swipe of half the width moves to position 2, the second item, with the indicator
        // at 1.
        float upX = swipe(detail, -width / 2);
        assertEquals(2, detail.previewPager.getCurrentItem());
        assertEquals(1, detail.pageIndicator.currentIndex);
        assertTrue(CanvasInfo.hasTouch());
        // The engine keeps the last touch x as an int, so the float lift-off point is truncated
        // before comparing.
        assertEquals((int) upX, CanvasInfo.getTouchX(), 0f);

        // From position 2, the next page is the padding copy of item 1 at position 3, so the pager
        // wraps to the real item at 1 and the indicator returns to 0.
        swipe(detail, -width / 2);
        assertEquals(1, detail.previewPager.getCurrentItem());
        assertEquals(0, detail.pageIndicator.currentIndex);

        // A right swipe from position 1 reaches the padding copy of item 2 at position 0 and wraps
        // to position 2.
        swipe(detail, width / 2);
        assertEquals(2, detail.previewPager.getCurrentItem());
        assertEquals(1, detail.pageIndicator.currentIndex);
    }

    @Test
    public void thePreviewLoadsTheThemeAndRunsFramesOnlyWhileResumed() throws Exception {
        ThemeDetail detail = open(LauncherStandIn.CURRENT_VERSION);
        // After open's idle, the engine holds a loaded model and the loading image is hidden.
        assertNotNull(ThemeEngine2.getInstance().getEngine().getModel());
        assertEquals(View.GONE, detail.loadingImage.getVisibility());

        // While resumed, the engine frame counter rises over 200 ms of idling.
        int frame = Engine3d.getFrameNumber();
        idle(200);
        assertTrue(Engine3d.getFrameNumber() > frame);

        // Pausing the activity stops frames, so the counter stays the same over the next 200 ms.
        controller.pause();
        frame = Engine3d.getFrameNumber();
        idle(200);
        assertEquals(frame, Engine3d.getFrameNumber());

        // Resuming restarts frames from the paused count.
        controller.resume();
        idle(200);
        assertTrue(Engine3d.getFrameNumber() > frame);
    }

    @Test
    public void aSmartDialogMeasuresItsContentAtTheScreenWidth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialog is measured on setContentView: its width is the screen width, and its height
        // comes from the text content, so it is above zero.
        SmartDialog dialog = new SmartDialog(activity);
        TextView text = new TextView(activity);
        text.setText("Quit?");
        dialog.setContentView(text);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, dialog.getMeasuredWidth());
        assertTrue(dialog.getMeasuredHeight() > 0);
    }
}
