/*
 * Runs one tick of a CommandTimer. With no timer name it fires the tick's task name as an event;
 * otherwise it calls the timer's named function with the task name. It then clears the frame task
 * queued under the timer's hashCode.
 */
package com.engine.parser.animation;

class ScheduledRunnable implements Runnable {
    final String taskName;
    final CommandTimer timer;

    ScheduledRunnable(CommandTimer timer, String taskName) {
        super();
        this.timer = timer;
        this.taskName = taskName;
    }

    @Override
    public void run() {
        if (this.timer.listener != null && this.timer.scheduler != null) {
            if (this.timer.taskName == null) {
                this.timer.scheduler.fireEvent(this.timer.taskId, this.taskName);
            } else {
                this.timer.scheduler.callFunction(this.timer.taskId, this.timer.taskName, this.taskName);
            }
            this.timer.listener.getEventDispatcher().removeFrameTask(this.timer.hashCode());
        }
        if (this.timer.runOnce) {
            timer.cancelTask();
        }
    }

}
