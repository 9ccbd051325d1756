/*
 * Runnable whose only action is to call its listener's onClosed.
 */
package transport;

public final class FallbackTask implements Runnable {
    private final StreamListener listener;

    public FallbackTask(StreamListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.onClosed();
    }
}
