package com.engine.parser.animation;

class NotifyRunnable implements Runnable {
    final CommandTimer timer;

    NotifyRunnable(CommandTimer timer) {
        super();
        this.timer = timer;
    }

    @Override
    public void run() {
        // Reads timer.task when it runs, so it hands the task from the latest start to the
        // dispatcher, keyed by the timer's hashCode.
        if (this.timer.listener != null) {
            timer.listener.getEventDispatcher().addFrameTask(timer.hashCode(), timer.task);
        }
    }

}
