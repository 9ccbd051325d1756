/*
 * Runs either the task or the fallback, choosing by the closed flag of the stream state in the
 * proxy's third field.
 */
package transport;

public final class GuardedTask implements Runnable {
    private final app.messages.MultiProxy proxy;
    private final Runnable task;
    private final Runnable fallback;

    public GuardedTask(app.messages.MultiProxy proxy, Runnable task, Runnable fallback) {
        this.proxy = proxy;
        this.task = task;
        this.fallback = fallback;
    }

    @Override
    public final void run() {
        // The flag is read when the task runs, not when it is created, so a close that lands
        // between scheduling and running sends control to the fallback.
        if (((StreamState) proxy.third).closed) {
            fallback.run();
        } else {
            task.run();
        }
    }
}
