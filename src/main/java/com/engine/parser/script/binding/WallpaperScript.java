/*
 * Binds one theme script to the engine and drives it frame by frame. registerListeners must run
 * first: it sets scriptEngine, scriptId and scriptName, then attaches a hook for each callback
 * group the script defines. Each hook writes event data into script variables and then calls the
 * matching function. draw is the per-frame entry. It stores the percent, prepares depth and
 * camera, routes touch to the hit scene object, then calls drawWallpaper, which publishes canvas
 * globals and runs the script's frame function.
 */
package com.engine.parser.script.binding;

import android.hardware.Sensor;
import android.opengl.GLES20;

import com.cmcm.gl.engine.c3dengine.bitmap.BitmapDecoder;
import com.cmcm.gl.log.Logger;
import com.engine.parser.animation.ParamRegistry;
import com.engine.parser.builder.ActionListener;
import com.engine.parser.builder.AnimationListener;
import com.engine.parser.builder.GestureListener;
import com.engine.parser.builder.PositionListener;
import com.engine.parser.builder.ThemeEngine;
import com.engine.parser.builder.SensorTarget;
import com.engine.parser.effects.SceneObject;
import com.engine.parser.theme.config.CanvasInfo;
import com.engine.parser.theme.config.TouchState;
import theme_engine.model.ThemeModel;
import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptCommandHandler;
import theme_engine.script.ScriptContext;
import theme_engine.script.ScriptManager;

public class WallpaperScript extends ElementGroup implements
        ScriptCommandHandler {

    /**
     * Command name answered by handleCommand. Scripts must use this exact spelling.
     */
    public static final String GET_PERCENT_COMMAND = "getWallpaperPrecent";

    /**
     * touching is true from the frame that sends the down event until the frame that sends the up
     * event; hitTarget is only chosen while touching is false.
     */
    private boolean touching = false;
    private SceneObject hitTarget = null;


    /**
     * Each hook field stays null unless registerListeners finds the matching script function.
     */
    protected AnimationListener desktopEffectListener;
    protected ActionListener iconDragListener;
    protected GestureListener touchListener;
    protected PositionListener clickListener;

    /**
     * Both sensor hooks share this field. If a script defines both sensor functions, both hooks
     * are registered, but the field keeps the rotation hook because it is assigned last.
     */
    protected SensorTarget sensorListener;

    /**
     * This is null until registerListeners runs, so calling draw earlier fails with a
     * NullPointerException in drawWallpaper.
     */
    ScriptContext scriptEngine;

    String scriptName;
    /**
     * Obtained from newScriptId and passed with every variable write and function call for this
     * instance, including those made by the hooks.
     */
    int scriptId;

    /**
     * Makes init run once, on the first drawWallpaper call, after the canvas globals are set so
     * init can read them.
     */
    private boolean initialized;

    final ThemeEngine engine;

    public WallpaperScript(ThemeEngine engine) {
        super(engine);
        this.engine = engine;
    }

    // the scene object hit on touch down receives the following move and up events
    private void dispatchTouch() {
        if (getRootElement() != null) {
            // Hit testing happens only on a frame with an active press and no gesture in progress.
            // The point is converted to GL space for hitTest, but listeners get raw screen
            // coordinates. If nothing is hit, touching stays false and the next frame tests again.
            if (CanvasInfo.isTouching() && !touching) {
                float[] touchInCanvas = BitmapDecoder.screenToGl(
                        CanvasInfo.getTouchX(),
                        CanvasInfo.getTouchY());
                hitTarget = getRootElement().hitTest(
                        touchInCanvas[0],
                        touchInCanvas[1]);
            }
            // Trace of one press: the first frame runs the hit test and onGestureStart, each later
            // pressed frame gives onDrag, and the release frame gives onGestureEnd with the
            // coordinates CanvasInfo reports then.
            if (CanvasInfo.isTouching() && hitTarget != null) {
                if (!touching) {
                    touching = true;
                    Logger.debug("dddd", "hit target:" + hitTarget.getScriptName() + ":onTouchDown");
                    hitTarget.getTouchListener().onGestureStart(
                            CanvasInfo.getTouchX(),
                            CanvasInfo.getTouchY());
                } else {
                    Logger.debug("dddd", "hit target:" + hitTarget.getScriptName() + ":onTouchMove");
                    hitTarget.getTouchListener().onDrag(
                            CanvasInfo.getTouchX(),
                            CanvasInfo.getTouchY());
                }
            } else if (touching) {
                // hitTarget is non-null here: touching is only set after a successful hit, and
                // hitTarget is only replaced while touching is false.
                touching = false;
                Logger.debug("dddd", "hit target:" + hitTarget.getScriptName() + ":onTouchUp");
                hitTarget.getTouchListener().onGestureEnd(
                        CanvasInfo.getTouchX(),
                        CanvasInfo.getTouchY());
                hitTarget = null;
            }
        }
    }

    /**
     * Set from draw's percent argument every frame. handleCommand returns it to scripts.
     */
    private float wallpaperPercent;

    public float getWallpaperPercent() {
        return wallpaperPercent;
    }

    @Override
    public ScriptValue handleCommand(String command, ScriptValue... args) {
        // Any other command yields null. The value returned is the percent stored by the latest
        // draw call.
        if (GET_PERCENT_COMMAND.equals(command)) {
            return new ScriptValue(getWallpaperPercent());
        }
        return null;
    }

    /**
     * Publishes the canvas size each frame under two spellings, plus scales against widths of 1080
     * and 540. A width of 720 gives 720/1080 = 0.667 and 720/540 = 1.333; dividing the int by a
     * float literal yields a float.
     */
    public void drawWallpaper(int wallpaperWidth, int wallpaperHeight) {
        scriptEngine.setVariable(scriptId, "drawWallpaper_width", new ScriptValue(wallpaperWidth));
        scriptEngine.setGlobal("canvasWidth", new ScriptValue(wallpaperWidth));
        scriptEngine.setGlobal("canvasHeight", new ScriptValue(wallpaperHeight));
        scriptEngine.setGlobal("canvasScaleXXHDPI", new ScriptValue(wallpaperWidth / 1080f));
        scriptEngine.setGlobal("CANVAS_WIDTH", new ScriptValue(wallpaperWidth));
        scriptEngine.setGlobal("CANVAS_HEIGHT", new ScriptValue(wallpaperHeight));
        scriptEngine.setGlobal("CANVAS_SCALEXXHDPI", new ScriptValue(wallpaperWidth / 1080f));
        scriptEngine.setGlobal("CANVAS_SCALE_FROM540", new ScriptValue(wallpaperWidth / 540f));

        if (!initialized) {
            scriptEngine.callFunction(scriptId, scriptName, "init");
            initialized = true;
        }

        // With no root element, the script's drawWallpaper function does all the drawing. With
        // one, onDrawStart is called if defined, otherwise onUpdate, never both, and endFrame runs
        // either way.
        if (getRootElement() == null) {
            scriptEngine.callFunction(scriptId, scriptName, "drawWallpaper");
        } else {

            // if there is onDrawStart, only call it;
            // if onDrawStart is not present, call onUpdate
            if (scriptEngine.hasFunction(scriptName, "onDrawStart")) {
                scriptEngine.callFunction(scriptId, scriptName, "onDrawStart");
            } else if (scriptEngine.hasFunction(scriptName, "onUpdate")) {
                scriptEngine.callFunction(scriptId, scriptName, "onUpdate");
            }
            getRootElement().endFrame();
        }

        // flush all command queue
        if (ScriptManager.getInstance().isEnabled()
                && ScriptManager.getInstance().isBusy()) {
            ScriptManager.getInstance().getQueue().flush();
        }
    }

    /**
     * Percent is stored before any script runs, so getWallpaperPercent answers with this frame's
     * value. Touch handlers run before the frame function.
     */
    public final void draw(int wallpaperWidth, int wallpaperHeight, float percent, float[] matrix) {
        wallpaperPercent = percent;
        if (shouldClearDepth()) {
            GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT);
        }

        engine.getCamera().drawWithMatrix(matrix);

        dispatchTouch();

        drawWallpaper(wallpaperWidth, wallpaperHeight);
    }

    /**
     * Each hook is created only if its function already exists when this runs; later definitions
     * get no hook.
     */
    public void registerListeners(ThemeModel model) {
        scriptEngine = engine.getScript();
        scriptId = scriptEngine.newScriptId();
        scriptName = model.getName();

        scriptEngine.getRegistry().register(scriptName, this);

        if (scriptEngine.hasFunction(scriptName, "onSensorChanged")) {
            sensorListener = new SensorHook(this);
            engine.getEventDispatcher().registerSensorListener(sensorListener, Sensor.TYPE_GRAVITY);
        }

        if (scriptEngine.hasFunction(scriptName, "onRotationVectorSensorChanged")) {
            sensorListener = new RotationHook(this);
            engine.getEventDispatcher().registerSensorListener(sensorListener, Sensor.TYPE_ROTATION_VECTOR);
        }

        if (scriptEngine.hasFunction(scriptName, "onIconStartDrag")) {
            iconDragListener = new IconDragHook(this);

            engine.getEventDispatcher().addActionListener(iconDragListener);
        }

        if (scriptEngine.hasFunction(scriptName, "onDesktopEffectStart")) {
            desktopEffectListener = new DesktopEffectHook(this);

            engine.getEventDispatcher().addAnimationListener(desktopEffectListener);
        }

        if (scriptEngine.hasFunction(scriptName, "onClick")) {
            clickListener = new ClickHook(this);
            engine.getEventDispatcher().addPositionListener(clickListener);
        }

        // One TouchHook serves all three touch functions. TouchState.trackMove is set only when
        // onTouchMove exists and is never reset here.
        if (scriptEngine.hasFunction(scriptName, "onTouchMove")
                || scriptEngine.hasFunction(scriptName, "onTouchDown")
                || scriptEngine.hasFunction(scriptName, "onTouchUp")) {
            if (scriptEngine.hasFunction(scriptName, "onTouchMove")) {
                TouchState.trackMove = true;
            }

            touchListener = new TouchHook(this);

            engine.getEventDispatcher().addGestureListener(touchListener);
        }

        if (scriptEngine.hasFunction(scriptName, "onSettingsChange")) {
            SettingsHook settingsListener = new SettingsHook(this);
            ParamRegistry.getInstance().addListener(settingsListener);
        }

        // Checks onDestory, the same spelling LifecycleHook calls, so a script must use that name
        // to receive the destroy callback.
        if (scriptEngine.hasFunction(scriptName, "onCreate")
                || scriptEngine.hasFunction(scriptName, "onPause")
                || scriptEngine.hasFunction(scriptName, "onResume")
                || scriptEngine.hasFunction(scriptName, "onDestory")) {
            LifecycleHook lifecycle = new LifecycleHook(this);
            engine.getEventDispatcher().addLifecycleListener(lifecycle);
        }
    }
}
