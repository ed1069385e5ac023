/*
 * Drives the shipped theme through ThemeEngine2 under Robolectric, as a host app would: it loads
 * the theme from the app's files directory and takes a snapshot of the script globals and of the
 * snowman and star nodes. It then runs simulated frames with a touch and a scroll, fires a script
 * event, pauses and resumes, and exports the theme. Last, it prints every snapshot entry whose
 * value changed. Each frame first advances the Engine3d frame counter and then moves the camera,
 * and the main looper is idled so that work posted to it actually runs.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.cmcm.gl.engine.c3dengine.canvas.CanvasMetrics;
import com.cmcm.gl.engine.c3dengine.core.Engine3d;
import com.engine.parser.builder.ThemeEngine2;
import com.engine.parser.effects.SceneObject;
import com.engine.parser.theme.config.CanvasInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptContext;

/**
 * Plays the launcher's part for the shipped theme: loads it through ThemeEngine2, runs frames with a
 * touch and a scroll, fires a script event, pauses and resumes, exports the theme to a new file and
 * prints the node states and script variables that changed. Runs under Robolectric:
 * mvn -B -q test -Dtest=ThemeEngineExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeEngineExample {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ThemeEngine2 themes = ThemeEngine2.getInstance();
        themes.loadThemeFromContext(context, new File(context.getFilesDir(), "theme3d"));
        themes.getEngine().loadModel(false);
        ScriptContext script = themes.getEngine().getScript();
        // The snapshot is taken before the first frame, so the final diff covers everything the
        // frames, touch, event and pause/resume changed.
        Map<String, String> before = state(script);

        frame(themes, 0f);
        // a press on the snowman (GL point (0, -500)), then a page scroll to the middle
        int x = (int) CanvasMetrics.originX + 20;
        // BitmapDecoder.screenToGl maps this back as x minus originX and height minus y, giving
        // (20, -500).
        int y = (int) CanvasMetrics.height + 500;
        CanvasInfo.onTouchDown(x, y);
        frame(themes, 0.1f);
        CanvasInfo.onTouchUp(x, y);
        // Together with the 0.1 frame during the press, this scrolls in steps of 0.1 up to 0.5.
        for (int i = 2; i <= 5; i++) {
            frame(themes, i / 10f);
        }
        Thread.sleep(100);
        // Robolectric's paused main looper holds posted runnables until idle() is called, so
        // without this, queued work would not have run before the next frame.
        shadowOf(Looper.getMainLooper()).idle();
        frame(themes, 0.5f);
        themes.fireScriptEvent("onCameraRotation");
        themes.pauseTheme();
        themes.resumeTheme();
        shadowOf(Looper.getMainLooper()).idle();

        File export = new File(context.getCacheDir(), "exported_theme.xml");
        // File.length gives 0 for a missing file, so deleting first means a failed export prints 0
        // bytes rather than the size of an earlier run's file.
        export.delete();
        System.out.println("exported " + themes.exportTheme(export.getPath()) + ": " + export + " (" + export.length() + " bytes)");
        Map<String, String> after = state(script);
        // Keys present only in after (for example a global created during the run) print as "null
        // -> value". Keys that exist only in before are never printed.
        for (String name : after.keySet()) {
            if (!after.get(name).equals(before.get(name))) {
                System.out.println(name + ": " + before.get(name) + " -> " + after.get(name));
            }
        }
        themes.release();
    }

    /**
     * One simulated frame: beginFrame bumps the frame number that Engine3d.getFrameNumber reports,
     * then the camera is moved for a 1080x1920 screen at the given scroll fraction.
     */
    private static void frame(ThemeEngine2 themes, float scroll) {
        Engine3d.beginFrame();
        themes.moveCameraWithSpeed(1080, 1920, scroll);
    }

    private static Map<String, String> state(ScriptContext script) {
        // A TreeMap keeps the keys sorted, so the printed diff comes out in a stable order.
        Map<String, String> state = new TreeMap<>();
        for (Map.Entry<String, ScriptValue> global : script.getGlobals().entrySet()) {
            ScriptValue v = global.getValue();
            // Booleans are recorded as true/false, and every other type is recorded through
            // floatValue.
            state.put("var " + global.getKey(), v.type == ScriptValue.TYPE_BOOLEAN ? "" + v.booleanValue : "" + v.floatValue);
        }
        for (String name : new String[] {"snowman", "star"}) {
            // Both names must be in the registry: a missing one gives null here and a
            // NullPointerException on getPosition.
            SceneObject node = (SceneObject) script.getRegistry().get(name);
            state.put("node " + name + " position", node.getPosition().x + "," + node.getPosition().y);
            state.put("node " + name + " rotationZ", "" + node.getRotation().z);
            state.put("node " + name + " alpha", "" + node.getSceneNode().alpha());
        }
        return state;
    }
}
