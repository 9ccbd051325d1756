/*
 * Receives frames pulled from a stream, one call per frame.
 */
package rpc;

public interface StreamCallback {
    void onFrame(Object frame);
}
