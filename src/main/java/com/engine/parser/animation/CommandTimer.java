package com.engine.parser.animation;

import android.text.TextUtils;

import com.engine.parser.builder.ThemeEngine;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import theme_engine.model.ThemeModel;
import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptCommandHandler;
import theme_engine.script.ScriptContext;

/**
 * Timer driven by script commands that runs a named script task after a delay and at a fixed period.
 *
 */
public final class CommandTimer extends Timer implements
        ScriptCommandHandler {

    /**
     * The delay and period keys are read from the theme model's config. Both values are in
     * milliseconds.
     */
    private static final String KEY_PERIOD = "period";
    private static final String KEY_DELAY = "delay";
    private static final String CMD_SET_PERIOD = "setPeriod";
    private static final String CMD_SET_DELAY = "setDelay";
    private static final String CMD_START_ONCE = "startOnce";
    private static final String CMD_START = "start";
    private static final String CMD_STOP = "stop";

    Runnable task;
    private TimerTask timerTask;
    private boolean scheduled = false;
    private long delayMs;
    private long periodMs;

    /*
     * The public Timer API is disabled; scheduling is only done through the
     * script commands.
     */
    private void unsupported() {
        // Every public Timer scheduling, cancel and purge method throws. Internal code uses the
        // super versions directly.
        throw new RuntimeException(
                "com.telbenex.launcher.theme.lib.utils.Timer not support this method");
    }

    /*
     * Applies the name, delay and period of the theme model to the timer and
     * returns the same timer.
     */
    public static CommandTimer fromModel(CommandTimer timer,
                                           ThemeModel config) {
        // The model name becomes the task name. Empty delay or period strings keep the current
        // values, which default to 0. Non-numeric strings throw NumberFormatException.
        timer.taskName = config.getName();
        String delay = config.getProperties().get(KEY_DELAY);
        if (!TextUtils.isEmpty(delay)) {
            timer.delayMs = Long.parseLong(delay);
        }
        String period = config.getProperties().get(KEY_PERIOD);
        if (!TextUtils.isEmpty(period)) {
            timer.periodMs = Long.parseLong(period);
        }
        return timer;
    }

    @Override
    public void cancel() {
        unsupported();
    }

    /**
     * Cancels only the current TimerTask, which keeps the timer usable for a later start.
     * super.purge is needed because the overridden purge throws. scheduled is not cleared here, so
     * after a run-once finishes, stop must be sent before start schedules again.
     */
    void cancelTask() {
        if (this.timerTask != null) {
            this.timerTask.cancel();
        }
        super.purge();
    }

    @Override
    public int purge() {
        unsupported();
        return 0;
    }

    @Override
    public void schedule(TimerTask task, long delay) {
        unsupported();
    }

    @Override
    public void schedule(TimerTask task, long delay, long period) {
        unsupported();
    }

    @Override
    public void schedule(TimerTask task, Date time) {
        unsupported();
    }

    @Override
    public void schedule(TimerTask task, Date firstTime, long period) {
        unsupported();

    }

    @Override
    public void scheduleAtFixedRate(TimerTask task, long delay, long period) {
        unsupported();

    }

    @Override
    public void scheduleAtFixedRate(TimerTask task, Date firstTime, long period) {
        unsupported();
    }

    /*
     * Schedules the internal timer task with the current delay and period.
     * Each tick posts a runnable that runs the named script task.
     */
    private void scheduleTask(String task) {
        // Fresh task objects are created on every start, because a cancelled TimerTask cannot be
        // scheduled again.
        this.task = new ScheduledRunnable(this, task);
        NotifyRunnable notifier = new NotifyRunnable(this);
        this.timerTask = new TimerTaskRunner(this, notifier);
        // periodMs must be positive and delayMs non-negative, or Timer.schedule throws
        // IllegalArgumentException. With the default period of 0, start fails and leaves the timer
        // unscheduled, so a start after setPeriod still schedules.
        super.schedule(this.timerTask, this.delayMs, this.periodMs);
    }

    String taskName;
    int taskId;
    boolean runOnce;
    ThemeEngine listener;
    ScriptContext scheduler;

    @Override
    public ScriptValue handleCommand(final String cmd, ScriptValue... params) {

        if (CMD_START.equals(cmd)) {
            // runOnce is set even when the timer is already scheduled, so startOnce on a running
            // timer stops it after its next tick.
            runOnce = false;
            /*
             * Only schedules when the timer is not already running.
             */
            if (params == null) {
                // Without params, the script task name defaults to "task".
                if (!this.scheduled) {
                    scheduleTask("task");
                    this.scheduled = true;
                }
            } else {
                if (!this.scheduled) {
                    scheduleTask(params[0].stringValue);
                    this.scheduled = true;
                }
            }
        } else if (CMD_START_ONCE.equals(cmd)) {
            runOnce = true;
            /*
             * Only schedules when the timer is not already running.
             */
            if (params == null) {
                if (!this.scheduled) {
                    scheduleTask("task");
                    this.scheduled = true;
                }
            } else {
                if (!this.scheduled) {
                    scheduleTask(params[0].stringValue);
                    this.scheduled = true;
                }
            }
        } else if (CMD_STOP.equals(cmd)) {
            // stop on a timer that is not running does nothing.
            if (this.scheduled) {
                cancelTask();
                this.scheduled = false;
            }
        } else if (CMD_SET_DELAY.equals(cmd)) {
            // The value is truncated to whole milliseconds. New delay and period values apply only
            // at the next start.
            this.delayMs = (long) (params[0].floatValue);
        } else if (CMD_SET_PERIOD.equals(cmd)) {
            this.periodMs = (long) (params[0].floatValue);
        }
        return null;
    }

    public void setListener(ThemeEngine listener) {
        this.listener = listener;
    }

    public void setScheduler(ScriptContext scheduler) {
        this.scheduler = scheduler;
        // The task id is taken once, each time a scheduler is set.
        this.taskId = this.scheduler.newScriptId();
    }

}
