/*
 * Wraps a scene graph node and exposes it to theme scripts through a parsed property map, string
 * commands from the script runtime, and per-frame rendering. loadScript registers the object under
 * a script name and runs the script's init. Depending on which script functions exist, it then
 * attaches frame, draw, drag, desktop-effect and touch listeners that call back into the script.
 * Each frame, render runs the subclass hook, then the animators or the frame callback, then the
 * draw handler or the node's own draw, and finally flushes animators whose removal was scheduled.
 * Most getters and setters delegate straight to the scene node, so it must be set before they are
 * used.
 */
package com.engine.parser.effects;

import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.engine.c3dengine.node.SceneNode;
import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.shader.loader.ShaderLoader;
import com.cmcm.gl.engine.shader.program.CustomShader;
import com.cmcm.gl.event.GlEvent;
import com.engine.parser.builder.GestureListener;
import com.engine.parser.builder.ThemeEngine;
import com.engine.parser.builder.geometry.path.SvgPath;
import com.engine.parser.action.Action;
import com.engine.parser.action.SequenceAction;
import com.engine.parser.action.TimedAction;
import com.engine.parser.theme.config.TouchState;
import com.engine.parser.animation.DimenUtils;

import java.util.ArrayList;
import java.util.Map;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptCommandHandler;
import theme_engine.script.ScriptContext;

/**
 * Script commands arrive by name through handleCommand; the CMD_ constants are those command names
 * and the KEY_ constants are the map keys read by applyProperties.
 */
public class SceneObject implements ScriptCommandHandler {
    public static final String CMD_GET_SCALE_Y = "getScaleY";
    public static final String CMD_GET_SCALE_Z = "getScaleZ";
    public static final String CMD_GET_ALPHA = "getAlpha";
    public static final String CMD_GET_VISIBLE = "getVisible";
    public static final String CMD_DISPATCH_DRAW = "dispatchDraw";
    public static final String CMD_DRAW = "draw";
    public static final String CMD_ADD_ANIMATOR = "addAnimator";
    public static final String CMD_ADD_REPEAT_ANIMATOR = "addRepeatAnimator";
    public static final String CMD_HAS_ANIMATOR = "hasAnimator";
    public static final String CMD_GET_ANIMATOR_NUM = "getAnimatorNum";
    public static final String CMD_SET_TOUCH_LISTENER = "setTouchListener";
    public static final String CMD_REMOVE_ANIMATOR = "removeAnimator";
    public static final String CMD_REMOVE_ALL_ANIMATORS = "removeAllAnimators";
    public static final String KEY_NAME = "name";
    public static final String KEY_ROTATION_Y = "rotationy";
    public static final String CMD_GET_Y = "getY";
    public static final String CMD_GET_X = "getX";
    public static final String CMD_SET_SCALE_ALL = "setScaleAll";
    public static final String CMD_SET_SCALE_Z = "setScaleZ";
    public static final String KEY_Y = "y";
    public static final String CMD_SET_SCALE_UNIT = "setScaleUnit";
    public static final String CMD_SET_ROTATION_Z = "setRotationZ";
    public static final String CMD_SET_ROTATION_Y = "setRotationY";
    public static final String CMD_SET_SCALE = "setScale";
    public static final String CMD_SET_LIGHT_POSITION = "setLightPosition";
    public static final String CMD_SET_X_DP = "setXdp";
    public static final String CMD_SET_Y_DP = "setYdp";
    public static final String CMD_GET_ROTATION_Z = "getRotationZ";
    public static final String KEY_X = "x";
    public static final String CMD_GET_Z = "getZ";
    public static final String CMD_SET_Z = "setZ";
    public static final String KEY_SHADER_V = "shader_v";
    public static final String KEY_ROTATION_X = "rotationx";
    public static final String CMD_GET_SCALE_X = "getScaleX";
    public static final String KEY_SHADER_F = "shader_f";
    private static final String TAG = "SceneObject";
    public static final String CMD_SET_X = "setX";
    public static final String CMD_SET_RENDER_FACE_TYPE = "setRenderFaceType";
    public static final String CMD_SET_Z_DP = "setZdp";
    public static final String KEY_Z = "z";
    public static final String CMD_SET_SCALE_Y = "setScaleY";
    public static final String CMD_SET_ALPHA = "setAlpha";
    public static final String KEY_SCALE = "scale";
    public static final String KEY_DEPTH_TEST_ENABLED = "depthTestEnabled";
    public static final String KEY_ALPHA = "alpha";
    public static final String CMD_SET_ROTATION_X = "setRotationX";
    public static final String KEY_FACE_TYPE = "facetype";
    public static final String CMD_SET_VISIBLE = "setVisible";
    public static final String CMD_GET_ROTATION_Y = "getRotationY";
    public static final String CMD_SET_DEPTH_TEST_ENABLED = "setDepthTestEnabled";
    public static final String CMD_SET_SCALE_X = "setScaleX";
    public static final String CMD_SET_Y = "setY";
    public static final String CMD_GET_ROTATION_X = "getRotationX";
    /**
     * The three touch function names come from the setTouchListener command and are handed on to a
     * SceneTouchListener.
     */
    private String touchDownHandler;
    /**
     * Per-frame script callback that runAnimators runs only while no animator is attached; release
     * clears it.
     */
    protected SceneAction frameCallback;
    /**
     * The node that nearly every accessor delegates to; it is null until setSceneNode when the
     * one-argument constructor was used, and null again after release.
     */
    protected SceneNode sceneNode;
    private String touchUpHandler;
    protected Element parent;
    protected GestureListener touchListener;
    private String touchMoveHandler;
    /**
     * Set by loadScript together with scriptName and scriptId; the listener classes read all
     * three, so they only work after loadScript.
     */
    protected ScriptContext scriptRuntime;
    protected String scriptName;
    /**
     * When set, render calls it in place of drawSelf.
     */
    protected FrameAction drawHandler;
    /**
     * Effective unit pushed to the node: baseScale multiplied by the last unit passed to
     * setScaleUnit.
     */
    protected float scaleUnit = 1.0F;
    private float baseScale = 1.0F;
    protected boolean visible = true;
    /**
     * Active animators, with duplicates refused by addAnimator; pendingRemovals holds animators
     * that are paused but not yet taken out, so a removal requested mid-frame does not alter the
     * list runAnimators is iterating.
     */
    private ArrayList animators = new ArrayList<>();
    private ArrayList pendingRemovals = new ArrayList<>();
    /**
     * Script instance id from the runtime; it stays 0 until loadScript.
     */
    protected int scriptId = 0;
    /**
     * Supplies the theme strings, the script runtime and the event dispatcher used by loadShader
     * and loadScript.
     */
    public ThemeEngine themeContext;
    protected SvgPath path;

    public SceneObject(ThemeEngine context) {
        themeContext = context;
    }

    public SceneObject(ThemeEngine context, SceneNode sceneNode) {
        themeContext = context;
        setSceneNode(sceneNode);
    }

    /**
     * Applies the string values of a parsed property map to the target and returns that same
     * target; a null target or map changes nothing. Numbers are parsed from Strings, so a
     * non-numeric value throws NumberFormatException and a non-String value throws
     * ClassCastException.
     */
    public static SceneObject applyProperties(Map properties, SceneObject target) {
        if (target != null && properties != null) {
            // Scale goes through setScale, which also resets the effective unit to the new base
            // times 1.
            if (properties.containsKey(KEY_SCALE)) {
                target.setScale(Float.parseFloat((String) properties.get(KEY_SCALE)));
            }
            if (properties.containsKey(KEY_ALPHA)) {
                target.setAlpha(Float.parseFloat((String) properties.get(KEY_ALPHA)));
            }
            if (properties.containsKey(KEY_ROTATION_X)) {
                target.getRotation().x = Float.parseFloat((String) properties.get(KEY_ROTATION_X));
            }
            if (properties.containsKey(KEY_ROTATION_Y)) {
                target.getRotation().y = Float.parseFloat((String) properties.get(KEY_ROTATION_Y));
            }
            if (properties.containsKey(KEY_DEPTH_TEST_ENABLED)) {
                target.setDepthTestEnabled(Boolean.parseBoolean((String) properties.get(KEY_DEPTH_TEST_ENABLED)));
            }
            if (properties.containsKey(KEY_X)) {
                target.getPosition().x = Float.parseFloat((String) properties.get(KEY_X));
            }
            if (properties.containsKey(KEY_Y)) {
                target.getPosition().y = Float.parseFloat((String) properties.get(KEY_Y));
            }
            if (properties.containsKey(KEY_Z)) {
                target.getPosition().z = Float.parseFloat((String) properties.get(KEY_Z));
            }
            if (properties.containsKey(KEY_FACE_TYPE)) {
                target.setRenderFaceType(Integer.parseInt((String) properties.get(KEY_FACE_TYPE)));
            }
            // A shader is loaded only when both the vertex and fragment keys are present; either
            // one alone is ignored.
            if (properties.containsKey(KEY_SHADER_V) && properties.containsKey(KEY_SHADER_F)) {
                target.loadShader((String) properties.get(KEY_SHADER_V), (String) properties.get(KEY_SHADER_F));
            }
        }
        return target;
    }

    /**
     * Replaces any current touch listener, including one installed by loadScript, then recomputes
     * the node's bounding box.
     */
    private void setTouchHandlers(String downName, String moveName, String upName) {
        setTouchListener(new SceneTouchListener(this, downName, moveName, upName));
        refreshBounds();
    }

    public void refreshBounds() {
        sceneNode.calAABB();
    }

    // The animator is paused at once and taken out of the list only at the end of the frame (see
    // flushRemovals).
    public void scheduleRemoval(Action action) {
        action.pause();
        pendingRemovals.add(action);
    }

    /**
     * Both names are looked up as theme strings, and the text found is passed to setCustomShader.
     */
    public void loadShader(String vertexName, String fragmentName) {
        setCustomShader(themeContext.getThemeString(vertexName), themeContext.getThemeString(fragmentName));
    }

    /**
     * Example: setScale(2) stores baseScale 2 and pushes 2 × 1 = 2 to the node as its scale unit.
     */
    public void setScale(float scale) {
        setBaseScale(scale, 1.0F);
    }

    public boolean isVisible() {
        return visible;
    }

    public int getAnimatorCount() {
        return animators.size();
    }

    public Vector3 getRotation() {
        return sceneNode.rotation();
    }

    /**
     * Afterwards the node is null, so methods that delegate to it will throw until a new node is
     * set.
     */
    public void release() {
        if (sceneNode != null) {
            sceneNode.destroy();
            sceneNode = null;
        }
        frameCallback = null;
    }

    // True if the node itself or any of its direct children has depth testing on.
    public boolean isDepthTestEnabled() {
        boolean enabled = false;
        if (sceneNode.depthTestEnabled()) {
            enabled = true;
        } else if (sceneNode.numChildren() > 0) {
            for (int i = 0; i < sceneNode.numChildren(); i++) {
                if (sceneNode.getChildAt(i).depthTestEnabled()) {
                    return true;
                }
            }
            return enabled;
        }
        return enabled;
    }

    public Vector3 getPosition() {
        return sceneNode.position();
    }

    /**
     * The draw call is skipped when the node's alpha is exactly 0.
     */
    public void drawSelf() {
        if (sceneNode.alpha() != 0.0F) {
            sceneNode.dispatchDraw();
        }
    }

    public SceneNode getSceneNode() {
        return sceneNode;
    }

    /**
     * Returns this object only when it has a touch listener and the node reports a hit at (x, y);
     * an object without a listener is never hit.
     */
    public SceneObject hitTest(float x, float y) {
        return getTouchListener() == null || sceneNode.getHittingObjectTarget(x, y, false) == null ? null : this;
    }

    /**
     * Matches the command name exactly and case-sensitively. Setters read positional arguments
     * (args[0], plus args[1] and args[2] for the three-value commands) and return null, while
     * getters wrap their value in a ScriptValue. Too few arguments throw
     * ArrayIndexOutOfBoundsException, and an unknown command does nothing and returns null.
     */
    @Override
    public ScriptValue handleCommand(String command, ScriptValue... args) {

        if (CMD_SET_X.equals(command)) {
            getPosition().x = args[0].floatValue;
        } else if (CMD_SET_Y.equals(command)) {
            getPosition().y = args[0].floatValue;
        } else if (CMD_SET_Z.equals(command)) {
            getPosition().z = args[0].floatValue;
        } else if (CMD_SET_X_DP.equals(command)) {
            getPosition().x = DimenUtils.dpToPx(args[0].floatValue);
        } else if (CMD_SET_Y_DP.equals(command)) {
            getPosition().y = DimenUtils.dpToPx(args[0].floatValue);
        } else if (CMD_SET_Z_DP.equals(command)) {
            getPosition().z = DimenUtils.dpToPx(args[0].floatValue);
        } else if (CMD_SET_ROTATION_X.equals(command)) {
            getRotation().x = args[0].floatValue;
        } else if (CMD_SET_ROTATION_Y.equals(command)) {
            getRotation().y = args[0].floatValue;
        } else if (CMD_SET_ROTATION_Z.equals(command)) {
            getRotation().z = args[0].floatValue;
        } else if (CMD_SET_SCALE.equals(command)) {
            setScale(args[0].floatValue);
        } else if (CMD_SET_SCALE_X.equals(command)) {
            getScale().x = args[0].floatValue;
        } else if (CMD_SET_SCALE_Y.equals(command)) {
            getScale().y = args[0].floatValue;
        } else if (CMD_SET_SCALE_Z.equals(command)) {
            getScale().z = args[0].floatValue;
        } else if (CMD_SET_SCALE_ALL.equals(command)) {
            getScale().set(args[0].floatValue, args[1].floatValue, args[2].floatValue);
        } else if (CMD_SET_ALPHA.equals(command)) {
            setAlpha(args[0].floatValue);
        } else if (CMD_SET_VISIBLE.equals(command)) {
            setVisible(args[0].booleanValue);
        } else if (CMD_SET_SCALE_UNIT.equals(command)) {
            setScaleUnit(args[0].floatValue);
        } else if (CMD_SET_DEPTH_TEST_ENABLED.equals(command)) {
            setDepthTestEnabled(args[0].booleanValue);
        } else if (CMD_SET_RENDER_FACE_TYPE.equals(command)) {
            // Script numbers arrive as floats, so the face type is truncated toward zero; for
            // example, 2.9 becomes 2.
            setRenderFaceType((int) args[0].floatValue);
        } else if (CMD_SET_LIGHT_POSITION.equals(command)) {
            setLightPosition(args[0].floatValue, args[1].floatValue, args[2].floatValue);
        } else {
            if (CMD_GET_X.equals(command)) {
                return new ScriptValue(getPosition().x);
            }

            if (CMD_GET_Y.equals(command)) {
                return new ScriptValue(getPosition().y);
            }

            if (CMD_GET_Z.equals(command)) {
                return new ScriptValue(getPosition().z);
            }

            if (CMD_GET_ROTATION_X.equals(command)) {
                return new ScriptValue(getRotation().x);
            }

            if (CMD_GET_ROTATION_Y.equals(command)) {
                return new ScriptValue(getRotation().y);
            }

            if (CMD_GET_ROTATION_Z.equals(command)) {
                return new ScriptValue(getRotation().z);
            }

            if (CMD_GET_SCALE_X.equals(command)) {
                return new ScriptValue(getScale().x);
            }

            if (CMD_GET_SCALE_Y.equals(command)) {
                return new ScriptValue(getScale().y);
            }

            if (CMD_GET_SCALE_Z.equals(command)) {
                return new ScriptValue(getScale().z);
            }

            if (CMD_GET_ALPHA.equals(command)) {
                return new ScriptValue(this.getAlpha());
            }

            if (CMD_GET_VISIBLE.equals(command)) {
                return new ScriptValue(isVisible());
            }

            // dispatchDraw runs a full render frame, while draw only draws the node.
            if (CMD_DISPATCH_DRAW.equals(command)) {
                render();
            } else if (CMD_DRAW.equals(command)) {
                drawSelf();
            } else if (CMD_ADD_ANIMATOR.equals(command)) {
                addAnimator((Action) args[0].objectValue);
            } else if (CMD_REMOVE_ANIMATOR.equals(command)) {
                // The animator is paused now and dropped at the next flushRemovals.
                scheduleRemoval((Action) args[0].objectValue);
            } else if (CMD_REMOVE_ALL_ANIMATORS.equals(command)) {
                removeAllAnimators();
            } else {
                TimedAction animator;
                if (CMD_ADD_REPEAT_ANIMATOR.equals(command)) {
                    // Only a TimedAction accepts a repeat count; any other object is ignored
                    // without error. The count is truncated from a float, so 3.0 gives 3.
                    if (args[0].objectValue instanceof TimedAction) {
                        animator = (TimedAction) args[0].objectValue;
                        animator.setRepeat((int) args[1].floatValue);
                        addAnimator(animator);
                    }
                } else {
                    if (CMD_HAS_ANIMATOR.equals(command)) {
                        return this.animators.isEmpty() ? new ScriptValue(false) : new ScriptValue(true);
                    }

                    if (CMD_GET_ANIMATOR_NUM.equals(command)) {
                        return new ScriptValue(getAnimatorCount());
                    }

                    // The three names are stored, and a SceneTouchListener built from them
                    // replaces the current listener.
                    if (CMD_SET_TOUCH_LISTENER.equals(command)) {
                        this.touchDownHandler = args[0].stringValue;
                        this.touchMoveHandler = args[1].stringValue;
                        this.touchUpHandler = args[2].stringValue;
                        setTouchHandlers(this.touchDownHandler, this.touchMoveHandler, this.touchUpHandler);
                    }
                }
            }
        }

        return null;
    }

    // Per-frame hook for subclasses; runs before the animators.
    public void run() {
    }

    public void setLightPosition(float x, float y, float z) {
        sceneNode.setLightPosition(x, y, z);
    }

    /**
     * Reads both shader sources from resource ids through the engine's context, whereas
     * setCustomShader takes two strings directly.
     */
    public void setCustomShaderRes(int vertexRes, int fragmentRes) {
        sceneNode.setCustomShader(new CustomShader(ShaderLoader.readResource(GLEngine.getInstance().getContext(), vertexRes), ShaderLoader.readResource(GLEngine.getInstance().getContext(), fragmentRes)));
    }

    public void prepare(GlEvent event) {
        sceneNode.prepare(event);
    }

    public void setSceneNode(SceneNode sceneNode) {
        this.sceneNode = sceneNode;
    }

    /**
     * An action already in the list is left alone and is not retargeted or resumed. A scheduled
     * animator stays in the list until the flush, so re-adding it in the same frame does nothing
     * and the flush then removes it. A new action is bound to this object and resumed before it is
     * appended.
     */
    public void addAnimator(Action action) {
        if (!animators.contains(action)) {
            action.setTarget(this);
            action.resume();
            animators.add(action);
        }
    }

    public void setDrawHandler(FrameAction handler) {
        drawHandler = handler;
    }

    public void setFrameCallback(SceneAction callback) {
        frameCallback = callback;
    }

    public void setPath(SvgPath path) {
        this.path = path;
    }

    public void setParent(Element parent) {
        this.parent = parent;
    }

    public void setTouchListener(GestureListener listener) {
        touchListener = listener;
    }

    /**
     * The argument is a boxed Boolean, so null throws NullPointerException when it is unboxed for
     * the comparison. While invisible, render skips the whole frame, including animators and the
     * removal flush.
     */
    public void setVisible(Boolean visible) {
        if (visible != this.visible) {
            this.visible = visible;
        }
    }

    /**
     * Registers this object as the command handler for scriptName, takes a fresh script id, and
     * runs init before any listener is attached. Touch setup recomputes the node's bounds, so the
     * node must already be set.
     */
    public void loadScript(String scriptName) {
        scriptRuntime = themeContext.getScript();
        this.scriptName = scriptName;
        scriptRuntime.getRegistry().register(scriptName, this);
        scriptId = scriptRuntime.newScriptId();
        scriptRuntime.callFunction(scriptId, this.scriptName, "init");
        // onDrawStart takes precedence over onUpdate; only one frame callback is kept.
        if (scriptRuntime.hasFunction(this.scriptName, "onDrawStart")) {
            setFrameCallback(new DrawStartListener(this));
        } else if (scriptRuntime.hasFunction(this.scriptName, "onUpdate")) {
            setFrameCallback(new UpdateListener(this));
        }

        // The drag and desktop-effect listeners are added only when the start function exists, yet
        // each of them also calls the matching end function.
        if (scriptRuntime.hasFunction(this.scriptName, "onIconStartDrag")) {
            themeContext.getEventDispatcher().addActionListener(
                    new IconDragListener(this));
        }

        if (scriptRuntime.hasFunction(this.scriptName, "onDesktopEffectStart")) {
            themeContext.getEventDispatcher().addAnimationListener(
                    new DesktopEffectListener(this));
        }

        if (scriptRuntime.hasFunction(this.scriptName, "onDraw")) {
            setDrawHandler(new DrawListener(this));
        }

        // Any one of the three touch functions is enough to install a TouchForwarder and recompute
        // the bounds.
        if (scriptRuntime.hasFunction(this.scriptName, "onTouchMove") || scriptRuntime.hasFunction(this.scriptName, "onTouchDown") || scriptRuntime.hasFunction(this.scriptName, "onTouchUp")) {
            if (scriptRuntime.hasFunction(this.scriptName, "onTouchMove")) {
                // This static flag is never cleared, and is shared by every object and script.
                TouchState.trackMove = true;
            }

            setTouchListener(new TouchForwarder(this));
            refreshBounds();
        }
    }

    public void setCustomShader(String vertexResName, String fragmentResName) {
        sceneNode.setCustomShader(new CustomShader(vertexResName, fragmentResName));
    }

    // The frame callback only runs while no animator is attached.
    public void runAnimators() {
        if (animators.isEmpty()) {
            if (frameCallback != null) {
                frameCallback.run();
            }
        } else {
            // The loop re-reads the size on each pass, so an animator appended during an update
            // also runs this frame.
            for (int i = 0; i < animators.size(); i++) {
                ((Action) animators.get(i)).update();
            }
        }
    }

    /**
     * Example: setBaseScale(1.5, 2) stores 1.5 and pushes 3 to the node. baseScale has to be
     * stored first because setScaleUnit multiplies by it.
     */
    public void setBaseScale(float baseScale, float scaleUnit) {
        this.baseScale = baseScale;
        setScaleUnit(scaleUnit);
    }

    /**
     * ArrayList.remove takes out the first equal entry; a pending entry that is no longer in the
     * list is ignored.
     */
    public void flushRemovals() {
        if (!pendingRemovals.isEmpty()) {
            for (int i = 0; i < pendingRemovals.size(); i++) {
                animators.remove(pendingRemovals.get(i));
            }
            pendingRemovals.clear();
        }
    }

    /**
     * Per frame, the steps run in this order: the run hook, the animators or the frame callback,
     * the draw handler or drawSelf, the removal flush, and onFrameEnd. Because the flush comes
     * after drawing, an animator removed during this frame has already had its update.
     */
    public void render() {
        if (visible) {
            run();
            runAnimators();
            if (drawHandler != null) {
                drawHandler.execute();
            } else {
                drawSelf();
            }
            flushRemovals();
            onFrameEnd();
        }
    }

    public Vector3 getScale() {
        return sceneNode.scale();
    }

    /**
     * The argument is a factor on baseScale, not an absolute value; for example, baseScale 2 and
     * unit 0.5 give 1.
     */
    public void setScaleUnit(float scaleUnit) {
        this.scaleUnit = baseScale * scaleUnit;
        sceneNode.setScaleUnit(this.scaleUnit);
    }

    public void setDepthTestEnabled(boolean enabled) {
        sceneNode.depthTestEnabled(enabled);
    }

    /**
     * The Element parent is returned as a SceneObject, so Element is a SceneObject subtype.
     */
    public SceneObject getParent() {
        return parent;
    }

    public String getScriptName() {
        return scriptName;
    }

    /**
     * Returns the live list, not a copy; changes made through it bypass addAnimator's target
     * binding and the deferred removal.
     */
    public ArrayList getAnimators() {
        return animators;
    }

    public void setRenderFaceType(int type) {
        sceneNode.setRenderFaceType(type);
    }

    public void removeAllAnimators() {
        clearAnimators();
    }

    /**
     * Every attached animator must be a SequenceAction, each of which gets a wait of idx
     * prepended; any other Action type throws ClassCastException.
     */
    public void dispatchIndex(int idx) {
        for (int i = 0; i < animators.size(); i++) {
            ((SequenceAction) animators.get(i)).prependWait(idx);
        }
    }

    public GestureListener getTouchListener() {
        return touchListener;
    }

    public void setAlpha(float alpha) {
        sceneNode.alpha(alpha);
    }

    // Hook for subclasses, called at the end of render().
    public void onFrameEnd() {
    }

    /**
     * Each animator is paused and the flush runs right away, so the list is empty when this
     * returns rather than at the end of the frame.
     */
    public void clearAnimators() {
        if (!animators.isEmpty()) {
            for (int i = 0; i < animators.size(); i++) {
                scheduleRemoval((Action) animators.get(i));
            }
        }
        flushRemovals();
    }

    public float getAlpha() {
        return sceneNode.alpha();
    }
}
