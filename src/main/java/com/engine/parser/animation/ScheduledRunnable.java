package com.engine.parser.animation;

class ScheduledRunnable implements Runnable {
    final String taskName;
    final CommandTimer outer;

    ScheduledRunnable(CommandTimer timer, String taskName) {
        super();
        outer = timer;
        this.taskName = taskName;
    }

    @Override
    public void run() {
        // Runs the script task only when both listener and scheduler are set. When the timer has a
        // model name, both names are passed.
        if (this.outer.listener != null && this.outer.scheduler != null) {
            if (this.outer.taskName == null) {
                this.outer.scheduler.runTask(this.outer.taskId, this.taskName);
            } else {
                this.outer.scheduler.runTask(this.outer.taskId, this.outer.taskName, this.taskName);
            }
            this.outer.listener.getEventDispatcher().dispatch(this.outer.hashCode());
        }
        // A run-once timer cancels after the first run, even if nothing was executed.
        if (this.outer.runOnce) {
            outer.cancelTask();
        }
    }

}
