/*
 * Runnable that wraps another runnable and runs it directly on the calling thread.
 */
package com.bumptech.glide.manager;

public final class ProxyTask implements Runnable {
    private final Runnable task;

    public ProxyTask(app.messages.MultiProxy proxy, Runnable task, int kind) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.run();
    }
}
