/*
 * Drives loaded themes frame by frame and checks the run-time parts: script updates, node
 * animations and interpolators, and the core layer's fade while scrolling. It also covers touch
 * hit-testing, sensor and timer hooks, sound playback, the camera, drag and desktop-effect hooks,
 * and export and reload. Each case loads either the shipped theme or the HOOKS scene written to a
 * temporary folder, then calls frame. Work queued by touches, sensors or timers reaches the
 * scripts only when a later frame runs. ThemeEngine2 is a singleton and CanvasInfo keeps static
 * touch and scroll state, so both are reset after every case.
 */
package com.engine.parser.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Looper;

import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.engine.c3dengine.canvas.CanvasMetrics;
import com.cmcm.gl.engine.c3dengine.core.Engine3d;
import com.cmcm.gl.event.GlEvent;
import com.engine.parser.animation.SmoothValue;
import com.engine.parser.builder.geometry.path.SvgPath;
import com.engine.parser.effects.Element;
import com.engine.parser.effects.SceneObject;
import com.engine.parser.theme.config.CanvasInfo;
import com.engine.parser.theme.config.SoundConfig;
import com.engine.parser.theme.config.SoundEntry;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptContext;

/**
 * The run-time jobs, driven through ThemeEngine2 as the launcher drives it: one frame is a renderer
 * frame (Engine3d.beginFrame) followed by moveCameraWithSpeed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThemeRunTest {
    /** A screen layer with a node, animations, two timers, sensor, drag, effect and camera hooks. */
    private static final String HOOKS = """
            <Theme name="t">
              <Wallpaper name="screen">
                <RootGroup name="stage">
                  <Image name="ball" width="10" height="10"/>
                  <Image name="top" width="10" height="10">
                    <Script>
                      <Function action="onIconStartDrag"><Exp target="nodeDrag" value="1"/></Function>
                      <Function action="onIconEndDrag"><Exp target="nodeDrag" value="2"/></Function>
                      <Function action="onDesktopEffectStart"><Exp target="nodeEffect" value="1"/></Function>
                      <Function action="onDesktopEffectEnd"><Exp target="nodeEffect" value="2"/></Function>
                    </Script>
                  </Image>
                  <Group name="group">
                    <Path name="track" type="STR" pathStr="M0 0 L10 0"/>
                    <ValueInterpolator name="inner" speed="1"/>
                  </Group>
                </RootGroup>
                <TimingAnimation name="hop" animType="MoveBy" animArgs="0,30,0,3"/>
                <TimingAnimation name="turn" animType="RotateBy" animArgs="0,0,90,3"/>
                <DValueInterpolator name="damp" speed="0.5"/>
                <WaveInterpolator name="wave" frequency="1" amplitude="10"/>
                <Timer name="tickA" delay="0" period="20">
                  <Script><Function action="run"><Exp target="a" value="a+1"/></Function></Script>
                </Timer>
                <Timer name="tickB" delay="0" period="20">
                  <Script><Function action="run"><Exp target="b" value="b+1"/></Function></Script>
                </Timer>
                <Script>
                  <GlobalVar name="a" type="float" value="0"/>
                  <GlobalVar name="b" type="float" value="0"/>
                  <GlobalVar name="g" type="float" value="0"/>
                  <GlobalVar name="rz" type="float" value="0"/>
                  <GlobalVar name="drag" type="float" value="0"/>
                  <GlobalVar name="effect" type="float" value="0"/>
                  <GlobalVar name="nodeDrag" type="float" value="0"/>
                  <GlobalVar name="nodeEffect" type="float" value="0"/>
                  <GlobalVar name="cw" type="float" value="0"/>
                  <GlobalVar name="product" type="float" value="0"/>
                  <Function action="init">
                    <Method model="hop" method="getAnimator" target="anim"/>
                    <Method model="ball" method="addAnimator" args="anim"/>
                    <Method model="turn" method="getAnimator" target="spin"/>
                    <Method model="top" method="addAnimator" args="spin"/>
                    <Method model="tickA" method="start" args="run" argsType="string"/>
                    <Method model="tickB" method="startOnce" args="run" argsType="string"/>
                    <Method model="ThemeVariable" method="getCanvasWidth" target="cw"/>
                    <Method model="damp" method="setTargetValue" args="0"/>
                    <Method model="damp" method="setTargetValue" args="100"/>
                  </Function>
                  <Function action="onUpdate">
                    <Method model="damp" method="step"/>
                    <Method model="wave" method="step"/>
                    <Method model="Product" method="getProductId" target="product"/>
                  </Function>
                  <Function action="stopA"><Method model="tickA" method="stop"/></Function>
                  <Function action="againB">
                    <Method model="tickB" method="stop"/>
                    <Method model="tickB" method="startOnce" args="run" argsType="string"/>
                  </Function>
                  <Function action="zoom"><Method model="Camera" method="setCameraZ" args="1500"/></Function>
                  <Function action="onSensorChanged"><Exp target="g" value="onSensorChanged_sensorY"/></Function>
                  <Function action="onRotationVectorSensorChanged">
                    <Exp target="rz" value="rz+1"/>
                  </Function>
                  <Function action="onIconStartDrag">
                    <Method model="ThemeVariable" method="getDragIconStartX" target="drag"/>
                  </Function>
                  <Function action="onIconEndDrag"><Exp target="drag" value="0-1"/></Function>
                  <Function action="onDesktopEffectStart"><Exp target="effect" value="1"/></Function>
                  <Function action="onDesktopEffectEnd"><Exp target="effect" value="2"/></Function>
                </Script>
              </Wallpaper>
            </Theme>
            """;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private final ThemeEngine2 themes = ThemeEngine2.getInstance();

    @After
    public void release() {
        themes.release();
        // CanvasInfo keeps touch and scroll state in static fields, so a press or scroll left by
        // one case is cleared here before the next: the touch is lifted, then consumed, then
        // scrolling is switched off.
        CanvasInfo.onTouchUp(0, 0);
        CanvasInfo.consumeTouch();
        CanvasInfo.setScrolling(false);
    }

    private ScriptContext shipped() {
        themes.loadThemeFromContext(context, new File(context.getFilesDir(), "theme3d"));
        // loadModel has to follow the theme load, because it builds the node tree and the script
        // that this method returns.
        themes.getEngine().loadModel(false);
        return themes.getEngine().getScript();
    }

    private ScriptContext hooks() throws Exception {
        File dir = tmp.newFolder();
        new File(dir, "theme").mkdir();
        // The config maps 3d_theme to t.xml, which receives the HOOKS scene below.
        Files.write(new File(dir, "theme/launcher_theme_config.xml").toPath(),
                "<themeConfigs><model config_name=\"3d_theme\" config_drawable=\"t.xml\"/></themeConfigs>"
                        .getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "theme/t.xml").toPath(), HOOKS.getBytes(StandardCharsets.UTF_8));
        themes.openTheme(context, dir);
        // Once this load and loadModel have run, sensor listeners are registered, which the sensor
        // case checks before sending any event.
        themes.getEngine().loadModel(false);
        return themes.getEngine().getScript();
    }

    private void frame(float scroll) {
        Engine3d.beginFrame();
        // 1080 x 1920 is passed as the canvas size on every frame, and scroll is handed to the
        // scripts, where the shipped theme stores it in its scroll global.
        themes.moveCameraWithSpeed(1080, 1920, scroll);
    }

    private static float global(ScriptContext script, String name) {
        return script.getGlobals().get(name).floatValue;
    }

    @Test
    public void framesDrawBothLayersAndAdvanceScripts() {
        ScriptContext script = shipped();
        // Three frames with scroll 0.5 leave the shipped script's frames global at 3 and its
        // scroll global at 0.5.
        for (int i = 0; i < 3; i++) {
            frame(0.5f);
        }
        themes.drawTheme(new GlEvent());
        assertEquals(3, global(script, "frames"), 0);
        assertEquals(0.5f, global(script, "scroll"), 0);
        // drift eases toward 0.5 * 400 by 20% a step: 40, 72, 97.6
        assertEquals(97.6f, global(script, "snowmanX"), 0.01f);
        // The node's x matches the snowmanX global, so the value the script computes is the one
        // applied to the snowman.
        assertEquals(97.6f, ((SceneObject) script.getRegistry().get("snowman")).getPosition().x, 0.01f);
        // The star turns 3 degrees a frame, reaching 9 after three frames, and stays fully opaque
        // at alpha 255.
        assertEquals(9f, ((SceneObject) script.getRegistry().get("star")).getRotation().z, 0);
        assertEquals(255f, ((SceneObject) script.getRegistry().get("star")).getSceneNode().alpha(), 0);
    }

    @Test
    public void animationsAdvanceNodeStateEachFrame() throws Exception {
        ScriptContext script = hooks();
        SceneObject ball = (SceneObject) script.getRegistry().get("ball");
        // a group's Path child goes to the script's paths, its animation child to the registry
        assertTrue(script.getRegistry().get("group") instanceof Element);
        assertTrue(script.getPaths().get("track") instanceof SvgPath);
        assertTrue(script.getRegistry().get("inner") instanceof SmoothValue);
        // The ball's y is 20 after two frames and 30 after four, so hop advances it 10 a frame and
        // stops at 30 instead of going past it.
        frame(0);
        frame(0);
        assertEquals(20f, ball.getPosition().y, 0.01f);
        frame(0);
        frame(0);
        assertEquals(30f, ball.getPosition().y, 0.01f);
        // each TimingAnimation plays its own steps
        SceneObject top = (SceneObject) script.getRegistry().get("top");
        // hop runs only on ball and turn only on top: ball never rotates, top never moves, and
        // top's rotation ends at 90.
        assertEquals(0f, ball.getRotation().z, 0);
        assertEquals(0f, top.getPosition().y, 0);
        assertEquals(90f, top.getRotation().z, 0.01f);
        // the first target is the baseline; speed 0.5 toward 100 gives 50, 75, 87.5, 93.75
        assertEquals(93.75f, script.getRegistry().get("damp").handleCommand("getValue").floatValue, 0.001f);
        // The wave interpolator has moved off 0 after four steps; its exact value is not checked.
        assertNotEquals(0f, script.getRegistry().get("wave").handleCommand("getValue").floatValue, 0);
    }

    @Test
    public void coreLayerFadesOutWhileScrollingAndBack() {
        ScriptContext script = shipped();
        // Scrolling is switched on before the frame, so the core layer starts fading in that same
        // frame.
        CanvasInfo.setScrolling(true);
        frame(0);
        // CORE_ALPHA is 0.85 after one scrolling frame and 0.15 one frame after scrolling stops,
        // so it moves 0.15 a frame in each direction.
        assertEquals(0.85f, global(script, "CORE_ALPHA"), 0.001f);
        // Forty more frames leave the fade at 0, which the single step back to 0.15 below
        // confirms.
        for (int i = 0; i < 40; i++) {
            frame(0);
        }
        float spin = global(script, "spin");
        frame(0);
        // at alpha 0 the core script no longer runs
        assertEquals(spin, global(script, "spin"), 0);
        CanvasInfo.setScrolling(false);
        frame(0);
        assertEquals(0.15f, global(script, "CORE_ALPHA"), 0.001f);
    }

    @Test
    public void touchReachesHitNodeAndScreenScript() {
        ScriptContext script = shipped();
        frame(0);
        // the snowman's box is centred at GL (0, -500), 400 wide
        int x = (int) CanvasMetrics.originX + 10;
        int y = (int) CanvasMetrics.height + 500;
        // The press is only queued; the hit node and the screen script see it on the next frame.
        CanvasInfo.onTouchDown(x, y);
        frame(0);
        // The press alone counts a snowman tap, while the screen's taps count rises on the release
        // in the following frame.
        assertEquals(1f, global(script, "snowmanTaps"), 0);
        assertEquals(x, global(script, "touchX"), 0);
        assertEquals(10f, global(script, "touchXGL"), 0);
        assertEquals(-500f, global(script, "touchYGL"), 0);
        CanvasInfo.onTouchUp(x, y);
        frame(0);
        assertEquals(1f, global(script, "taps"), 0);

        // a press beside the snowman reaches only the screen script
        CanvasInfo.onTouchDown(x + 300, y);
        // x + 300 is 310 from the box centre, beyond its 200 half-width, so only taps rises, to 2.
        frame(0);
        CanvasInfo.onTouchUp(x + 300, y);
        frame(0);
        assertEquals(1f, global(script, "snowmanTaps"), 0);
        assertEquals(2f, global(script, "taps"), 0);

        // without a new renderer frame the dispatcher does not run again
        CanvasInfo.onTouchDown(5, 5);
        // moveCamera runs without beginFrame, so touchX still holds the position of the earlier
        // press.
        themes.moveCamera(1080, 1920);
        assertEquals(x + 300, global(script, "touchX"), 0);
    }

    @Test
    public void sensorsReachHooksOnNextFrameWhileResumed() throws Exception {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(manager);
        // Gravity and rotation-vector sensors are added before the load, so the theme finds them
        // when it registers its listeners.
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        sensors.addSensor(gravity);
        sensors.addSensor(rotation);
        ScriptContext script = hooks();
        assertFalse(sensors.getListeners().isEmpty());

        // Sent events are stored, not run: g stays 0 until the next frame hands them to the hooks.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, new float[] {1, 9.5f, 2}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(rotation, new float[] {0, 0, 0.7071068f, 0.7071068f}).build());
        assertEquals(0f, global(script, "g"), 0);
        frame(0);
        // g takes sensorY, the second value of 9.5, and the rotation hook runs once, so rz is 1.
        assertEquals(9.5f, global(script, "g"), 0);
        assertEquals(1f, global(script, "rz"), 0);

        // Pausing removes every listener, and resuming registers them again.
        themes.pauseTheme();
        assertTrue(sensors.getListeners().isEmpty());
        themes.resumeTheme();
        assertFalse(sensors.getListeners().isEmpty());
    }

    @Test
    public void timersRunTasksOnTheNextFrame() throws Exception {
        ScriptContext script = hooks();
        // The first frame runs init, which starts tickA repeating and tickB with startOnce.
        frame(0);
        // Both ticks are awaited before the next frame so that they land in that frame's queue,
        // which is why a is still 0 here.
        waitForTick(script, "tickA");
        waitForTick(script, "tickB");
        assertEquals(0f, global(script, "a"), 0);
        frame(0);
        // both timers fired in the same frame
        assertEquals(1f, global(script, "a"), 0);
        assertEquals(1f, global(script, "b"), 0);

        // startOnce ran once only: tickB stays still while tickA ticks on
        assertStillWhileTicking(script, "b", "tickA", null);
        // a stopped timer stays still while another ticks
        themes.fireScriptEvent("stopA");
        // Each pass fires againB, which stops tickB and starts it once more, giving tickB fresh
        // ticks while a must hold still.
        assertStillWhileTicking(script, "a", "tickB", "againB");
    }

    /**
     * Lets the timer tick in two frames, the first of which also runs a tick that was under way
     * when the other timer ended; the variable must not change in the second.
     */
    private void assertStillWhileTicking(ScriptContext script, String variable, String timer, String restart)
            throws InterruptedException {
        float value = 0;
        for (int i = 0; i < 2; i++) {
            // The value is read again at the start of each pass, so the first frame may still
            // change it and only the second must not.
            value = global(script, variable);
            // restart, when given, fires before the wait, so the watched timer has a tick under
            // way.
            if (restart != null) {
                themes.fireScriptEvent(restart);
            }
            waitForTick(script, timer);
            frame(0);
        }
        assertEquals(value, global(script, variable), 0);
    }

    /** Waits until the timer has handed a tick to the dispatcher, which runs it on the next frame. */
    private void waitForTick(ScriptContext script, String timer) throws InterruptedException {
        // frameTasks is the dispatcher's private map of ticks waiting for the next frame, read by
        // reflection and keyed by the timer object's hashCode.
        Map<?, ?> ticks = ReflectionHelpers.getField(themes.getEngine().getEventDispatcher(), "frameTasks");
        Integer key = script.getRegistry().get(timer).hashCode();
        // Up to 2400 polls of 25 ms, about 60 seconds; idling the main looper on each poll lets
        // ticks posted to it reach the map.
        for (int i = 0; i < 2400 && !ticks.containsKey(key); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ticks.containsKey(key));
    }

    @Test
    public void soundPlaysUnlessSilencedOrSwitchedOff() throws Exception {
        ScriptContext script = shipped();
        SoundController sound = themes.getEngine().getEngine().getSoundManager();
        // soundPool is read directly so that its shadow can report loads and plays.
        ShadowSoundPool pool = shadowOf(sound.soundPool);
        String bell = new File(context.getFilesDir(), "theme3d/theme/sounds/bell.wav").getPath();
        // notifyPathLoaded throws IllegalArgumentException while the pool has not yet been asked
        // for that path, so the loop retries every 10 ms, up to 6000 times, until hasLoadedSounds
        // is true.
        for (int i = 0; i < 6000 && !sound.hasLoadedSounds(); i++) {
            try {
                pool.notifyPathLoaded(bell, true);
            } catch (IllegalArgumentException notLoadedYet) {
                Thread.sleep(10);
            }
        }
        // Playback needs both the sound switch on and a normal ringer, and the cases below change
        // one of them at a time.
        sound.setSoundSwitch(true);
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        // A press frame followed by a release frame makes the shipped script play bell.
        frame(0);
        CanvasInfo.onTouchDown(1, 1);
        frame(0);
        CanvasInfo.onTouchUp(1, 1);
        frame(0);
        assertTrue(pool.wasPathPlayed(bell));

        pool.clearPlayed();
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        // In vibrate mode, playSound plays nothing.
        sound.playSound("bell");
        assertFalse(pool.wasPathPlayed(bell));

        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        sound.setSoundSwitch(false);
        CanvasInfo.onTouchDown(1, 1);
        frame(0);
        CanvasInfo.onTouchUp(1, 1);
        frame(0);
        // With the switch off, the tap still runs, bringing taps to 2, but no sound plays.
        assertEquals(2f, global(script, "taps"), 0);
        assertFalse(pool.wasPathPlayed(bell));
        sound.setSoundSwitch(true);

        // sounds loaded again play the new file
        SoundConfig config = new SoundConfig();
        // bell now maps to chime.wav, so after loadSounds, playSound under the same name should
        // use the new file.
        config.getSoundList().add(new SoundEntry("bell", "chime.wav", null));
        HashMap sounds = new HashMap();
        sounds.put("3DSounds", config);
        sound.loadSounds(sounds);
        // The loop keeps marking chime.wav loaded and playing bell, 10 ms apart and up to 6000
        // times, until the shadow records a play; a throw means the load was not requested yet.
        for (int i = 0; i < 6000 && !pool.wasPathPlayed("chime.wav"); i++) {
            try {
                pool.notifyPathLoaded("chime.wav", true);
                sound.playSound("bell");
            } catch (IllegalArgumentException notLoadedYet) {
            }
            Thread.sleep(10);
        }
        assertTrue(pool.wasPathPlayed("chime.wav"));
    }

    @Test
    public void cameraCanvasDragEffectAndProductReachScripts() throws Exception {
        // Only this case creates a GLEngine on a set-up Activity, and the finally block destroys
        // it and sets the asset cache back to 0 so later cases inherit neither.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GLEngine.create(activity, false);
        try {
            ScriptContext script = hooks();
            themes.clearAssetCache(1);
            frame(0);
            // The camera has no matrix until the zoom handler's setCameraZ has run and a frame
            // follows.
            assertFalse(themes.getEngine().getEngine().getCamera().hasMatrix());
            themes.fireScriptEvent("zoom");
            frame(0);
            assertTrue(themes.getEngine().getEngine().getCamera().hasMatrix());
            // init copied the canvas width into cw, and onUpdate copied the product id into
            // product.
            assertEquals(CanvasMetrics.width, global(script, "cw"), 0);
            assertEquals(1f, global(script, "product"), 0);

            // The second setIconDrag, made while already dragging, does not move the start point,
            // so drag reads 40, the first start X.
            CanvasInfo.setIconDrag(true, 40, 50);
            CanvasInfo.setIconDrag(true, 60, 70);
            CanvasInfo.setDesktopEffect(true);
            // Drag and effect starts reach both the screen script and the top node's own handlers
            // on the next frame.
            frame(0);
            assertEquals(40f, global(script, "drag"), 0);
            assertEquals(1f, global(script, "effect"), 0);
            assertEquals(1f, global(script, "nodeDrag"), 0);
            assertEquals(1f, global(script, "nodeEffect"), 0);
            assertTrue(themes.getEngine().getEventDispatcher().handleCommand("isIconDraging").booleanValue);
            // Ending the drag and the effect runs the end handlers: drag becomes 0-1 = -1, and
            // effect, nodeDrag and nodeEffect become 2.
            CanvasInfo.setIconDrag(false, 60, 70);
            CanvasInfo.setDesktopEffect(false);
            frame(0);
            assertEquals(-1f, global(script, "drag"), 0);
            assertEquals(2f, global(script, "effect"), 0);
            assertEquals(2f, global(script, "nodeDrag"), 0);
            assertEquals(2f, global(script, "nodeEffect"), 0);
        } finally {
            themes.clearAssetCache(0);
            GLEngine.getInstance().destroy();
        }
    }

    @Test
    public void eventsPauseResumeExportAndRelease() throws Exception {
        ScriptContext script = shipped();
        frame(0);
        // Firing the event by name and calling notifyCameraRotation each run the handler once, so
        // rotations is 2.
        themes.fireScriptEvent("onCameraRotation");
        themes.notifyCameraRotation();
        assertEquals(2f, global(script, "rotations"), 0);
        themes.pauseTheme();
        themes.resumeTheme();
        // The pause and resume hooks have run only after the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, global(script, "paused"), 0);
        assertEquals(1f, global(script, "resumed"), 0);

        // The handler names are kept in their current order, to compare after the reload.
        List<String> handlerOrder = new ArrayList<String>(script.getFunctions().keySet());
        File copy = tmp.newFolder("copy");
        new File(copy, "theme").mkdir();
        File exported = new File(copy, "theme/scene.xml");
        // The first export writes scene.xml, and a second export to the same path returns false.
        assertTrue(themes.exportTheme(exported.getPath()));
        assertFalse(themes.exportTheme(exported.getPath()));
        File config = new File(context.getFilesDir(), "theme3d/theme/launcher_theme_config.xml");
        // The shipped config is copied beside the exported scene so the folder can be loaded like
        // any theme.
        Files.copy(config.toPath(), new File(copy, "theme/launcher_theme_config.xml").toPath());
        // destroy clears the holder, so getEngine gives null until the next load.
        themes.destroy();
        assertNull(themes.getEngine());
        themes.loadThemeFromFile(context, copy);
        // The reloaded model keeps the shipped theme's name and its screen handlers.
        assertEquals("snowman_theme", themes.getEngine().getModel().getName());
        assertTrue(themes.getEngine().loadModel(false));
        assertTrue(themes.getEngine().getScript().hasFunction("screen", "onTouchUp"));
        // an event reaches the handlers in the order it did before the export
        assertEquals(handlerOrder, new ArrayList<String>(themes.getEngine().getScript().getFunctions().keySet()));
    }
}
