/*
 * When run, stores its listener in the stream state held in the proxy's third field, replacing any
 * listener set before; StreamTask reads that field on close.
 */
package transport;

public final class ListenerTask implements Runnable {
    private final app.messages.MultiProxy proxy;
    private final StreamListener listener;

    public ListenerTask(int kind, app.messages.MultiProxy proxy, StreamListener listener) {
        this.proxy = proxy;
        this.listener = listener;
    }

    @Override
    public final void run() {
        ((StreamState) proxy.third).listener = listener;
    }
}
