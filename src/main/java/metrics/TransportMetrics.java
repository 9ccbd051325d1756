/*
 * Mutable byte counter; SocketOutput adds each flushed batch's size to it.
 */
package metrics;

public final class TransportMetrics {
    public long bytesTransferred;
}
