/*
 * Task of two kinds acting on the stream state in the proxy's third field.
 */
package transport;

public final class StreamTask implements Runnable {
    private final app.messages.MultiProxy proxy;
    private final int kind;

    public StreamTask(app.messages.MultiProxy proxy, int kind) {
        this.proxy = proxy;
        this.kind = kind;
    }

    @Override
    public final void run() {
        StreamState state = (StreamState) proxy.third;
        // Kind 0 drains every available frame to the callback. Any other kind notifies the
        // registered listener, and does nothing if none has been registered yet.
        if (kind == 0) {
            state.deliver(Integer.MAX_VALUE);
        } else if (state.listener != null) {
            state.listener.onClosed();
        }
    }
}
