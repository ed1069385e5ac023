package com.engine.parser.animation;

class NotifyRunnable implements Runnable {
    final CommandTimer outer;

    NotifyRunnable(CommandTimer timer) {
        super();
        this.outer = timer;
    }

    @Override
    public void run() {
        // Reads outer.task when it runs, so it hands the task from the latest start to the
        // dispatcher, keyed by the timer's hashCode.
        if (this.outer.listener != null) {
            outer.listener.getEventDispatcher().dispatch(outer.hashCode(), outer.task);
        }
    }

}
