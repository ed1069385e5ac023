package com.engine.parser.animation;

import com.cmcm.gl.engine.c3dengine.core.RenderContext;

import java.util.TimerTask;

class TimerTaskRunner extends TimerTask {
    final Runnable runnable;
    final CommandTimer timer;

    TimerTaskRunner(CommandTimer timer, Runnable runnable) {
        super();
        this.timer = timer;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // Runs on the Timer's thread and only posts the runnable to RenderContext. The actual work
        // is done by whatever RenderContext runs it on.
        RenderContext.getInstance().post(this.runnable);
    }

}
