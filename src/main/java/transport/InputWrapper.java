/*
 * Passes frame reads straight to its source and runs each submitted task at once on the caller's
 * thread. Execution holds this object's lock, so tasks submitted through the same wrapper never
 * overlap.
 */
package transport;

import framing.FrameSource;

public final class InputWrapper implements SerialExecutor, FrameSource {
    private final FrameSource source;

    public InputWrapper(FrameSource source) {
        this.source = source;
    }

    @Override
    public final synchronized void execute(Runnable task) {
        task.run();
    }

    @Override
    public final Object next() {
        return source.next();
    }
}
