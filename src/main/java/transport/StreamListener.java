/*
 * Told when the stream it watches closes.
 */
package transport;

public interface StreamListener {
    void onClosed();
}
