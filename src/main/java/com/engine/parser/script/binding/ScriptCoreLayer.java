/*
 * Ties an element group to a named script and runs it each frame. bindScript must run first. It
 * takes the script context from the owner, gets a fresh script id, registers the layer under the
 * script name, and attaches one event handler for each family of callbacks the script defines.
 * Each drawFrame then eases the layer alpha toward a target chosen by the touch state. While that
 * alpha is above zero it draws through the camera and runs the script's per-frame functions. Touch
 * is then polled and routed to the scene object hit at press start.
 */
package com.engine.parser.script.binding;

import android.hardware.Sensor;
import android.opengl.GLES20;

import com.cmcm.gl.engine.c3dengine.bitmap.BitmapDecoder;
import com.cmcm.gl.log.Logger;
import com.engine.parser.builder.ActionListener;
import com.engine.parser.builder.AnimationListener;
import com.engine.parser.builder.GestureListener;
import com.engine.parser.builder.Lifecycle;
import com.engine.parser.builder.ThemeEngine;
import com.engine.parser.builder.SensorTarget;
import com.engine.parser.theme.config.CanvasInfo;
import com.engine.parser.effects.SceneObject;
import com.engine.parser.animation.ParamRegistry;
import com.engine.parser.animation.ValueListener;

import theme_engine.model.ThemeModel;
import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptCommandHandler;
import theme_engine.script.ScriptContext;

/**
 * Script-driven core layer that manages a group of visual elements.
 * Supports touch interaction, animated alpha transitions, and script lifecycle binding.
 */
public class ScriptCoreLayer extends ElementGroup implements ScriptCommandHandler {

    /**
     * Set after the first init call and never cleared, so init runs once per layer.
     */
    private boolean initCalled;
    private static final String DRAW_CORE = "drawCore";
    /**
     * scriptEngine, scriptId and scriptName are set only by bindScript, and the package-private
     * handler classes read them directly.
     */
    ScriptContext scriptEngine;
    int scriptId;
    String scriptName;

    /**
     * targetAlpha only ever becomes 0 or 1, while currentAlpha eases toward it each frame.
     */
    private float targetAlpha = 1.0f;
    private float currentAlpha = 1.0f;
    /**
     * True from the frame a press is forwarded as a gesture start until the frame its gesture end
     * is sent.
     */
    private boolean touchHeld = false;
    /**
     * Chosen only at press start and kept through moves, so a drag that leaves the object still
     * reaches it.
     */
    private SceneObject hitTarget = null;
    private ActionListener iconDragListener;
    /**
     * If the script defines both sensor functions, both handlers are registered but this field
     * keeps only the second.
     */
    private SensorTarget sensorListener;
    public ScriptCoreLayer(ThemeEngine engine) {

        super(engine);
    }






    // Finds the touched object on touch down and forwards down/move/up to it.
    private void updateTouchHit() {
        // Without a root element there is nothing to hit-test, so scripted touch is off.
        if (getRootElement() == null) {
            return;
        }
        // Hit testing runs only while touching with no held press. A press that starts on empty
        // space is retested every frame and gets a down event when the finger reaches an object.
        if (CanvasInfo.isTouching() && !touchHeld) {
            // Screen touch coordinates are converted to GL space before hit testing.
            float[] coords = BitmapDecoder.screenToGl(CanvasInfo.getTouchX(), CanvasInfo.getTouchY());
            hitTarget = getRootElement().hitTest(coords[0], coords[1]);
        }
        if (CanvasInfo.isTouching() && hitTarget != null) {
            if (!touchHeld) {
                touchHeld = true;
                Logger.debug("dddd", "hit target:" + hitTarget.getScriptName() + ":onTouchDown");
                hitTarget.getTouchListener().onGestureStart(CanvasInfo.getTouchX(), CanvasInfo.getTouchY());
            } else {
                Logger.debug("dddd", "hit target:" + hitTarget.getScriptName() + ":onTouchMove");
                hitTarget.getTouchListener().onDrag(CanvasInfo.getTouchX(), CanvasInfo.getTouchY());
            }
        } else if (touchHeld) {
            touchHeld = false;
            Logger.debug("dddd", "hit target:" + hitTarget.getScriptName() + ":onTouchUp");
            hitTarget.getTouchListener().onGestureEnd(CanvasInfo.getTouchX(), CanvasInfo.getTouchY());
            hitTarget = null;
        }
    }

    /**
     * Returns null for every command name and parameter list.
     */
    @Override
    public ScriptValue handleCommand(String name, ScriptValue... params) {

        return null;
    }











    /**
     * Publishes canvas size and alpha to the script. Scales are width ratios: at w=1080 the XXHDPI
     * scale is 1.0 and FROM540 is 2.0, while at w=720 they are about 0.667 and 1.333.
     */
    public void updateCanvasSize(int w, int h, float coreAlpha) {
        scriptEngine.setGlobal("CANVAS_WIDTH", new ScriptValue(w));
        scriptEngine.setGlobal("CANVAS_HEIGHT", new ScriptValue(h));
        scriptEngine.setGlobal("CANVAS_SCALEXXHDPI", new ScriptValue(w / 1080.0F));
        scriptEngine.setGlobal("CANVAS_SCALE_FROM540", new ScriptValue(w / 540.0F));
        scriptEngine.setGlobal("CORE_ALPHA", new ScriptValue(coreAlpha));
        scriptEngine.setGlobal("canvasWidth", new ScriptValue(w));
        scriptEngine.setGlobal("canvasHeight", new ScriptValue(h));
        scriptEngine.setGlobal("canvasScaleXXHDPI", new ScriptValue(w / 1080.0F));
        scriptEngine.setGlobal("coreCurrentAlpha", new ScriptValue(coreAlpha));
        scriptEngine.setVariable(this.scriptId, "drawCore_width", new ScriptValue(w));
        scriptEngine.setVariable(this.scriptId, "drawCore_height", new ScriptValue(h));
        scriptEngine.setVariable(this.scriptId, "drawCore_CoreCurrentAlpha", new ScriptValue(coreAlpha));
        // init runs after these values are set, so it can read the canvas size, and it runs before
        // the first draw function.
        if (!initCalled) {
            scriptEngine.callFunction(this.scriptId, scriptName, "init");
            initCalled = true;
        }
        // Without a root element the script draws itself through drawCore. With one, onDrawStart is
        // preferred over onUpdate, and the root element then ends the frame.
        if (getRootElement() == null) {
            scriptEngine.callFunction(this.scriptId, scriptName, DRAW_CORE);
        } else {
            if (scriptEngine.hasFunction(scriptName, "onDrawStart")) {
                scriptEngine.callFunction(this.scriptId, scriptName, "onDrawStart");
            } else if (scriptEngine.hasFunction(scriptName, "onUpdate")) {
                scriptEngine.callFunction(this.scriptId, scriptName, "onUpdate");
            }
            // endFrame runs even when the script defines neither onDrawStart nor onUpdate.
            getRootElement().endFrame();
        }
    }

    public final void drawFrame(int width, int height, float currentAlpha, float ratio, float[] clearRGB) {
        // The depth buffer is cleared only if some added node enabled depth testing.
        if (shouldClearDepth()) {
            GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT);
        }

        // Page scrolling fades the layer out and idle fades it back in. Other states keep the
        // current target.
        if (CanvasInfo.getTouchState() == CanvasInfo.STATE_SCROLL) {
            this.targetAlpha = 0.0f;
        } else if (CanvasInfo.getTouchState() == CanvasInfo.STATE_IDLE) {
            this.targetAlpha = 1.0f;
        }

        //动画渐渐变化 实现激活动作 退出激活动作
        this.currentAlpha += (this.targetAlpha - this.currentAlpha) * 0.15f;
        // Each frame closes 15% of the remaining gap. Going from 1 to 0, alpha after n frames is
        // 0.85^n, which drops below 0.01 at frame 29 and snaps to exactly 0. Without the snap it
        // would never reach the target exactly.
        if (Math.abs(this.currentAlpha - this.targetAlpha) < 0.01) {
            this.currentAlpha = this.targetAlpha;
        }
        // At exactly zero the camera draw and all script frame functions are skipped, including
        // the first init.
        if (this.currentAlpha > 0.0f) {
            // Alpha is scaled from the 0 to 1 range to 0 to 255 for the camera.
            this.owner.getCamera().drawWithMatrixAlpha(clearRGB, this.currentAlpha * 255.0f);
            updateCanvasSize(width, height, this.currentAlpha);
        }
        // Touch routing runs even while the layer is fully faded out.
        updateTouchHit();
    }

    /**
     * Must run before drawFrame, which would otherwise use a null script context. Handlers are
     * chosen by the functions the script defines at this moment.
     */
    public void bindScript(ThemeModel themeModel) {
        this.scriptEngine = this.owner.getScript();
        this.scriptId = this.scriptEngine.newScriptId();
        this.scriptName = themeModel.getName();
        this.scriptEngine.getRegistry().register(scriptName, this);
        // Only the start function is checked, but the handler also calls onIconEndDrag.
        if (this.scriptEngine.hasFunction(this.scriptName, "onIconStartDrag")) {
            this.iconDragListener = new IconDragHandler(this);
            this.owner.getEventDispatcher().addActionListener(this.iconDragListener);
        }
        if (this.scriptEngine.hasFunction(this.scriptName, "onSensorChanged")) {
            this.sensorListener = new AccelerometerHandler(this);
            // The onSensorChanged handler listens to the gravity sensor type, not the raw
            // accelerometer.
            this.owner.getEventDispatcher().registerSensorListener(this.sensorListener, Sensor.TYPE_GRAVITY);
        }
        if (this.scriptEngine.hasFunction(this.scriptName, "onRotationVectorSensorChanged")) {
            this.sensorListener = new RotationVectorHandler(this);
            this.owner.getEventDispatcher().registerSensorListener(this.sensorListener, Sensor.TYPE_ROTATION_VECTOR);
        }
        if (this.scriptEngine.hasFunction(this.scriptName, "onDesktopEffectStart")) {
            AnimationListener effectListener = new DesktopEffectHandler(this);
            this.owner.getEventDispatcher().addAnimationListener(effectListener);
        }
        // One handler serves all three touch functions, and it runs in addition to the hit-target
        // routing in updateTouchHit.
        if (this.scriptEngine.hasFunction(this.scriptName, "onTouchMove") || this.scriptEngine.hasFunction(this.scriptName, "onTouchDown") || this.scriptEngine.hasFunction(this.scriptName, "onTouchUp")) {
            GestureListener gestureListener = new TouchHandler(this);
            this.owner.getEventDispatcher().addGestureListener(gestureListener);
        }
        if (this.scriptEngine.hasFunction(this.scriptName, "onSettingsChange")) {
            ValueListener settingsListener = new SettingsHandler(this);
            // The settings listener goes to the ParamRegistry singleton instead of the owner's
            // event dispatcher.
            ParamRegistry.getInstance().addListener(settingsListener);
        }
        if (this.scriptEngine.hasFunction(this.scriptName, "onCreate") || this.scriptEngine.hasFunction(this.scriptName, "onPause") || this.scriptEngine.hasFunction(this.scriptName, "onResume") || this.scriptEngine.hasFunction(this.scriptName, "onDestory")) {
            Lifecycle lifecycle = new LifecycleHandler(this);
            this.owner.getEventDispatcher().addLifecycleListener(lifecycle);
        }
    }
}
