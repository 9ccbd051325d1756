/*
 * Operations a caller uses to drive a stream: request frames, close, drain, set a level, and
 * attach a listener or callback.
 */
package transport;

public interface StreamControl {
    void close();

    void schedule(int count);

    void setLevel(int level);

    void drain();

    void register(StreamListener listener);

    void setCallback(rpc.StreamCallback callback);
}
