/*
 * Counts ticks for animation actions and provides a parser and factory methods that build them.
 * update advances elapsed once per call; when it reaches duration, nextRepeat either restarts the
 * cycle at 0 or, once repeats are used up, calls notifyDone and stores -1, which isFinished reads.
 * Subclasses change the target first and then call super.update(). setTarget resets the counters,
 * which is also where the move-to variants turn their destination into a per-tick delta. A plain
 * TimedAction changes nothing and serves as a wait.
 */
package com.engine.parser.action;

import com.engine.parser.animation.DimenUtils;
import com.engine.parser.effects.SceneObject;

import java.util.ArrayList;

public class TimedAction extends Action {

    /**
     * Ticks counted in the current cycle; -1 marks the action finished.
     */
    protected int elapsed = 0;
    /**
     * Ticks per cycle; the factories set it from the truncated time argument.
     */
    protected int duration = 60;
    /**
     * Cycles restarted so far, compared with repeat by nextRepeat.
     */
    protected int repeatCounter = 0;
    /**
     * Extra cycles after the first; -1 repeats forever.
     */
    protected int repeat = 0;


    /**
     * When true, the next reset of a move, rotate or scale action subtracts the target's current
     * value divided by duration from its deltas, then clears the flag.
     */
    protected boolean velocityPending = false;
    /**
     * While true, update neither counts ticks nor finishes.
     */
    protected boolean paused = false;

    public TimedAction() {

    }

    public TimedAction(int duration) {
        this();
        this.duration = duration;
    }

    /**
     * Builds an action from a name and comma-separated numbers. An entry containing "dp" has the
     * unit stripped and goes through DimenUtils.dpToPx. Unknown names return null, too few values
     * throw ArrayIndexOutOfBoundsException, and non-numbers throw NumberFormatException.
     */
    public static TimedAction parse(String name, String data) {
        // Entries are positional: MoveBy, MoveTo, RotateBy, RotateTo, ScaleBy, ScaleTo, AccMoveBy
        // and Shaking take x, y, z and time; the Repeat variants add a repeat count; FadeIn,
        // FadeOut, Blink and Wait take time; RepeatBlink takes time and repeat. Extra entries are
        // ignored.
        String[] values = data.split(",");
        float[] res = new float[values.length];

        for (int i = 0; i < res.length; i++) {
            // Any entry containing dp is converted, the time entry included. Example:
            // "30dp,0,0,60" gives dpToPx(30), 0, 0 and 60.
            if (values[i].indexOf("dp") > -1) {
                values[i] = values[i].replace("dp", ""); // strip the dp unit
                res[i] = DimenUtils.dpToPx(Float.parseFloat(values[i]));
            } else {
                res[i] = Float.parseFloat(values[i]);
            }
        }
        // Names are matched case-sensitively against the constants at the end of the class.
        return
                name.equals(NAME_MOVE_BY) ? moveBy(res[0], res[1], res[2], res[3]) :
                        name.equals(NAME_MOVE_TO) ? moveTo(res[0], res[1], res[2], res[3]) :
                                name.equals(NAME_REPEAT_MOVE_BY) ? repeatMoveBy(res[0], res[1], res[2], res[3], res[4]) :
                                        name.equals(NAME_ROTATE_BY) ? rotateBy(res[0], res[1], res[2], res[3]) :
                                                name.equals(NAME_ROTATE_TO) ? rotateTo(res[0], res[1], res[2], res[3]) :
                                                        name.equals(NAME_REPEAT_ROTATE_BY) ? repeatRotateBy(res[0], res[1], res[2], res[3], res[4]) :
                                                                name.equals(NAME_SCALE_BY) ? scaleBy(res[0], res[1], res[2], res[3]) :
                                                                        name.equals(NAME_SCALE_TO) ? scaleTo(res[0], res[1], res[2], res[3]) :
                                                                                name.equals(NAME_REPEAT_SCALE_BY) ? repeatScaleBy(res[0], res[1], res[2], res[3], res[4]) :
                                                                                        name.equals(NAME_FADE_IN) ? fadeIn(res[0]) :
                                                                                                name.equals(NAME_FADE_OUT) ? fadeOut(res[0]) :
                                                                                                        name.equals(NAME_BLINK) ? blink(res[0]) :
                                                                                                                name.equals(NAME_REPEAT_BLINK) ? repeatBlink(res[0], res[1]) :
                                                                                                                        name.equals(NAME_WAIT) ? wait(res[0]) :
                                                                                                                                name.equals(NAME_ACC_MOVE_BY) ? accMoveBy(res[0], res[1], res[2], res[3]) :
                                                                                                                                        name.equals(NAME_SHAKING) ? shaking(res[0], res[1], res[2], res[3]) :
                                                                                                                                                null;
    }

    /**
     * Each By factory turns a total change into a per-tick delta by dividing by time and runs for
     * (int) time ticks. A time of 2.5 asked to cover 10 gives 4 per tick for 2 ticks, 8 in total.
     */
    public static TimedAction scaleBy(float x, float y, float z, float time) {
        return new ScaleAction(x / time, y / time, z / time, (int) time, 0, false);
    }

    /**
     * velocityPending true makes the first reset turn x/time into (x - current)/duration, so for a
     * whole-number time the target ends at x, y, z.
     */
    public static TimedAction moveTo(float x, float y, float z, float time) {
        return new MoveByAction(x / time, y / time, z / time, (int) time, 0, true);
    }

    /**
     * Same deltas as rotateBy, with repeat extra cycles that each rotate again by the full amount.
     */
    public static TimedAction repeatRotateBy(float yaw, float pitch, float roll, float time, float repeat) {
        return new RotateAction(yaw / time, pitch / time, roll / time, (int) time, (int) repeat, false);
    }

    /**
     * A plain TimedAction only counts ticks, so in a sequence it delays the next action by time
     * ticks.
     */
    public static TimedAction wait(float time) {
        return new TimedAction((int) time);
    }

    /**
     * -255/time per tick takes alpha from 255 to 0 over time ticks; FadeAction clamps the ends.
     */
    public static TimedAction fadeOut(float time) {
        return new FadeAction(-255f / time, (int) time, 0);
    }

    /**
     * Amplitudes are passed unscaled; ShakeAction picks each step at random.
     */
    public static TimedAction shaking(float x, float y, float z, float time) {
        return new ShakeAction(x, y, z, (int) time, 0, false);
    }

    /**
     * moveBy(90, 0, 0, 30) moves x by 3 per tick for 30 ticks.
     */
    public static TimedAction moveBy(float x, float y, float z, float time) {
        return new MoveByAction(x / time, y / time, z / time, (int) time, 0, false);
    }

    public static TimedAction repeatMoveBy(float x, float y, float z, float time, float repeat) {
        return new MoveByAction(x / time, y / time, z / time, (int) time, (int) repeat, false);
    }

    /**
     * Values are per-tick accelerations, not divided by time; over time ticks each axis moves
     * accel * time * (time - 1) / 2.
     */
    public static TimedAction accMoveBy(float x, float y, float z, float time) {
        return new AccMoveAction((int) time, x, y, z);
    }

    public static TimedAction rotateBy(float yaw, float pitch, float roll, float time) {
        return new RotateAction(yaw / time, pitch / time, roll / time, (int) time, 0, false);
    }

    public static TimedAction repeatScaleBy(float dx, float dy, float dz, float time, float repeat) {
        return new ScaleAction(dx / time, dy / time, dz / time, (int) time, (int) repeat, false);
    }

    /**
     * velocityPending true: the first reset subtracts the current scale over duration, so the
     * scale ends at x, y, z.
     */
    public static TimedAction scaleTo(float x, float y, float z, float time) {
        return new ScaleAction(x / time, y / time, z / time, (int) time, 0, true);
    }

    /**
     * 255/time per tick raises alpha from 0 to 255 over time ticks.
     */
    public static TimedAction fadeIn(float time) {
        return new FadeAction(255f / time, (int) time, 0);
    }

    /**
     * Arguments map to rotation x, y and z in order; velocityPending makes the target end at those
     * values.
     */
    public static TimedAction rotateTo(float pitch, float yaw, float roll, float time) {
        return new RotateAction(pitch / time, yaw / time, roll / time, (int) time, 0, true);
    }

    public static TimedAction repeatBlink(float time, float repeat) {
        // Half of time, truncated, goes to each fade: repeatBlink(25, 2) fades out and in over 12
        // ticks each and plays the pair three times.
        int fade = (int) time / 2;
        ArrayList<TimedAction> actions = new ArrayList<TimedAction>();
        actions.add(fadeOut(fade));
        actions.add(fadeIn(fade));
        return new SequenceAction(actions, (int) repeat);
    }

   public static TimedAction blink(float time) {
        // blink(25) gives the same two 12-tick fades, played once.
        int fade = (int) time / 2;
        ArrayList<TimedAction> actions = new ArrayList<TimedAction>();
        actions.add(fadeOut(fade));
        actions.add(fadeIn(fade));
        return new SequenceAction(actions);
    }

    @Override
    public void pause() {
        paused = true;
    }

    /**
     * Returns the value to store in elapsed: 0 restarts a cycle and counts it, and -1 comes from
     * notifyDone. With repeat 2 the action runs three cycles; with -1 it never finishes.
     */
    public int nextRepeat() {
        if (repeatCounter < repeat || repeat == -1) {
            repeatCounter++;
            return 0;
        }
        return notifyDone();
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public void start() {
        // optional
    }

    /**
     * Restarts from the first cycle; paused is left as it was.
     */
    public void reset() {
        elapsed = 0;
        repeatCounter = 0;
    }

    public void setElapsed(int elapsed) {
        this.elapsed = elapsed;
    }

    /**
     * Retargeting restarts the counters and lets subclasses recompute pending deltas from the new
     * target.
     */
    public void setTarget(SceneObject target) {
        super.setTarget(target);
        reset();
    }

    /**
     * elapsed is incremented before the check, so duration 60 takes 60 calls per cycle, and on the
     * last one elapsed becomes 0 or -1. A duration of 0 or less ends the cycle on the first call.
     */
    public void update() {
        if (!paused && !isFinished()) {
            elapsed++;
            if (elapsed >= duration) {
                elapsed = nextRepeat();
            }
        }
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public boolean isFinished() {
        return elapsed == -1;
    }

    public int getElapsed() {
        return elapsed;
    }

    public void setRepeatCounter(int repeatCounter) {
        this.repeatCounter = repeatCounter;
    }

    public void resume() {
        paused = false;
    }

    /**
     * Example: duration 30 with repeat 2 gives 90; endless repetition gives -1.
     */
    public int getTotalDuration() {
        return repeat != -1 ? duration * (repeat + 1) : -1;
    }


    public int getRepeat() {
        return repeat;
    }

    public int getRepeatCounter() {
        return repeatCounter;
    }


    /**
     * Action names accepted by parse.
     */
    private static final String NAME_SHAKING = "Shaking";
    private static final String NAME_ACC_MOVE_BY = "AccMoveBy";
    private static final String NAME_WAIT = "Wait";
    private static final String NAME_BLINK = "Blink";
    private static final String NAME_REPEAT_BLINK = "RepeatBlink";
    private static final String NAME_FADE_OUT = "FadeOut";
    private static final String NAME_FADE_IN = "FadeIn";
    private static final String NAME_MOVE_BY = "MoveBy";
    private static final String NAME_ROTATE_BY = "RotateBy";
    private static final String NAME_SCALE_BY = "ScaleBy";
    private static final String NAME_REPEAT_MOVE_BY = "RepeatMoveBy";
    private static final String NAME_SCALE_TO = "ScaleTo";
    private static final String NAME_REPEAT_SCALE_BY = "RepeatScaleBy";
    private static final String NAME_ROTATE_TO = "RotateTo";
    private static final String NAME_REPEAT_ROTATE_BY = "RepeatRotateBy";
    private static final String NAME_MOVE_TO = "MoveTo";

}
