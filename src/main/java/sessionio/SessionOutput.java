/*
 * Byte and text output for a session, with a flush step and byte metrics. Record and text writes
 * throw checked IO exceptions, while single-byte and array writes declare none.
 */
package sessionio;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public interface SessionOutput {
    metrics.TransportMetrics getMetrics();

    void flush() throws IOException;

    void write(int b);

    void write(byte[] bytes, int offset, int length);

    void writeRecord(chars.TextBuffer record) throws IOException;

    void writeText(String text) throws UnsupportedEncodingException;
}
