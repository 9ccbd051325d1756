/*
 * When run, asks the stream state in the proxy's third field to deliver up to count frames; that
 * field must hold a StreamState.
 */
package tasks;

public final class IndexedTask implements Runnable {
    private final app.messages.MultiProxy proxy;
    private final int count;

    public IndexedTask(app.messages.MultiProxy proxy, int count, int kind) {
        this.proxy = proxy;
        this.count = count;
    }

    @Override
    public final void run() {
        ((transport.StreamState) proxy.third).deliver(count);
    }
}
