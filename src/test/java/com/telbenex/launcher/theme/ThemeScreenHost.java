/*
 * Runs the app's ThemeActivity under Robolectric as a screen capture rather than an assertion.
 * System properties choose the installed launcher version and whether the SIM is in the EU. The
 * activity is set up, the main looper is left to run for a second, and then the window is drawn to
 * a bitmap. Any dialog that is still showing is drawn centred over it. The PNG path, the visible
 * texts and the count of 3D frames rendered are printed. setEuropean and texts are public static
 * so other tests reuse them.
 */
package com.telbenex.launcher.theme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcm.gl.engine.c3dengine.core.Engine3d;
import com.telbenex.launcher.theme.base.LauncherStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Start of the app: opens ThemeActivity under Robolectric, writes the screen to
 * target/theme-screen-&lt;launcher&gt;[-eu].png and prints the texts on it.
 * mvn -B test -Dtest=ThemeScreenHost [-Dlauncher=absent|old|current] [-Deu=true]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ThemeScreenHost {
    @Test
    public void show() throws Exception {
        // Any value other than "absent" or "old" installs the current launcher version.
        String launcher = System.getProperty("launcher", "current");
        // Boolean.getBoolean is true only when the property equals "true", ignoring case.
        boolean eu = Boolean.getBoolean("eu");
        Context app = RuntimeEnvironment.getApplication();
        setEuropean(app, eu);
        if (!"absent".equals(launcher)) {
            LauncherStandIn.install(app, "old".equals(launcher) ? LauncherStandIn.OLD_VERSION : LauncherStandIn.CURRENT_VERSION);
        }
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        // One second of looper time lets posted startup work, such as ad loads, timeouts and
        // dialogs, run before the capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View decor = activity.getWindow().getDecorView();
        // NATIVE graphics mode makes draw produce real pixels; the bitmap matches the decor view's
        // laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        List<String> texts = texts(decor);
        // A dialog has its own window, so it is not part of the activity's decor and is drawn
        // separately, centred as on screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f,
                    (decor.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
            texts.addAll(texts(dialogView));
        }
        // A relative path, so the file lands in target under the working directory.
        File png = new File("target/theme-screen-" + launcher + (eu ? "-eu" : "") + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
        for (String text : texts) {
            System.out.println("  text: " + text);
        }
        // A count of zero means the 3D preview never rendered during the idle second.
        System.out.println("  3D preview frames run: " + Engine3d.getFrameNumber());
    }

    /** The device's SIM is German in the EU, American outside it. */
    public static void setEuropean(Context context, boolean eu) {
        // DeviceUtils.isInEuropeanUnion reads the SIM before the locale, so this flag decides the
        // EU branch whatever the qualifiers say.
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimOperator(eu ? "26201" : "310260");
    }

    /** The texts of the shown text views, in drawing order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        // isShown is false when the view or any ancestor is hidden or detached, so a hidden
        // subtree contributes nothing.
        if (!view.isShown()) {
            return texts;
        }
        // Empty text views are skipped; parents are read before their children, depth first.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
