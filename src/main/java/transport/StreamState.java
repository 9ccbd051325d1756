/*
 * Mutable state of one stream, shared by the tasks that act on it: input link, closed flag, level,
 * frame callback and close listener.
 */
package transport;

public final class StreamState {
    public LinkedInput link;
    public volatile boolean closed;
    public int level;
    public rpc.StreamCallback callback;
    public StreamListener listener;

    public final void setCallback(rpc.StreamCallback callback) {
        this.callback = callback;
    }

    public final void deliver(int count) {
        // Pulls at most count frames and hands each to the callback, stopping at the first null;
        // Integer.MAX_VALUE drains everything available. link and callback must both be set first.
        for (int i = 0; i < count; i++) {
            Object frame = link.next();
            if (frame == null) {
                return;
            }
            callback.onFrame(frame);
        }
    }
}
