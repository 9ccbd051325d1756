/*
 * Writes fields in the protocol buffers wire format: numbers as varints, strings as UTF-8 bytes,
 * and any other object through an encoder chosen by its class. Each nested object is encoded by
 * its own context over a byte buffer that shares the same encoder maps, so its length is known
 * before its bytes are written.
 */
package encoding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import encoderapi.ValueEncoder;

public final class StreamEncoderContext {
    private final OutputStream out;
    private final Map<Class<?>, ValueEncoder> objectEncoders;
    private final Map<Class<?>, ValueEncoder> valueEncoders;
    private final ValueEncoder fallback;

    public StreamEncoderContext(OutputStream out, Map<Class<?>, ValueEncoder> objectEncoders, Map<Class<?>, ValueEncoder> valueEncoders, ValueEncoder fallback) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
    }

    public final void add(int field, Object value) throws IOException {
        if (value instanceof Number) {
            // Tag for wire type 0 is the field number shifted left three bits, so field 1 gives
            // 0x08.
            writeVarint(field << 3);
            writeVarint(((Number) value).longValue());
            return;
        }
        byte[] bytes;
        if (value instanceof String) {
            bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
        } else {
            // The lookup uses the exact runtime class, so a subclass does not match its parent's
            // encoder. objectEncoders is tried first, then valueEncoders, then fallback.
            ValueEncoder encoder = objectEncoders.get(value.getClass());
            if (encoder == null) {
                encoder = valueEncoders.getOrDefault(value.getClass(), fallback);
            }
            // Encoding into a separate buffer first is what makes the length prefix below
            // possible.
            ByteArrayOutputStream nested = new ByteArrayOutputStream();
            encoder.encode(value, new StreamEncoderContext(nested, objectEncoders, valueEncoders, fallback));
            bytes = nested.toByteArray();
        }
        // Length-delimited tag, wire type 2: field 1 gives 0x0a, so "hi" is written as 0x0a 0x02
        // 'h' 'i'.
        writeVarint(field << 3 | 2);
        writeVarint(bytes.length);
        out.write(bytes);
    }

    private void writeVarint(long value) throws IOException {
        // Emits seven bits at a time, lowest first, and sets the high bit on every byte but the
        // last, so 300 becomes 0xac 0x02. The unsigned shift lets a negative value end after ten
        // bytes.
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }
}
