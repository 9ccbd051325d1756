/*
 * Writes one value's fields into an encoding context and may throw IOException.
 */
package encoderapi;

import java.io.IOException;

public interface BaseEncoder {
    void encode(Object value, encoding.StreamEncoderContext context) throws IOException;
}
