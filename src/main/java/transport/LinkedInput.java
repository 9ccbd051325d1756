/*
 * Reads from the first source until it returns null, then from the second. The first source is
 * asked again on every call, so any frames it produces later still come before the second's.
 */
package transport;

import framing.FrameSource;

public final class LinkedInput implements FrameSource {
    private final FrameSource first;
    private final FrameSource second;

    public LinkedInput(FrameSource first, FrameSource second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object next() {
        Object frame = first.next();
        return frame != null ? frame : second.next();
    }
}
