/*
 * IOException subtype that carries only a message, for encoding errors.
 */
package encoderapi;

import java.io.IOException;

public final class EncodeFailure extends IOException {
    public EncodeFailure(String message) {
        super(message);
    }
}
