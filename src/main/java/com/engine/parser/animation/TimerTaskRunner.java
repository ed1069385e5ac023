package com.engine.parser.animation;

import com.cmcm.gl.engine.c3dengine.core.RenderEngine;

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
        // Runs on the Timer's thread and only posts the runnable to RenderEngine. The actual work
        // is done by whatever RenderEngine runs it on.
        RenderEngine.getInstance().post(this.runnable);
    }

}
