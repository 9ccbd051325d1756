package com.bumptech.glide.manager;

public final class v_2 implements Runnable {
    private final Runnable task;

    public v_2(app.messages.MultiProxy proxy, Runnable task, int kind) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.run();
    }
}
