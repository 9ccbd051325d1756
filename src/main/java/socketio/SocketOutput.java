/*
 * Buffers written bytes in memory and sends them to the wrapped socket stream only on flush,
 * adding each flushed batch to its metrics. Text and records are encoded with the given charset
 * and end with CR LF.
 */
package socketio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public final class SocketOutput extends ByteArrayOutputStream implements sessionio.SessionOutput {
    private final OutputStream socket;
    private final String charset;
    private final metrics.TransportMetrics metrics = new metrics.TransportMetrics();

    public SocketOutput(OutputStream socket, String charset) {
        this.socket = socket;
        this.charset = charset;
    }

    @Override
    public final metrics.TransportMetrics getMetrics() {
        return metrics;
    }

    @Override
    public final synchronized void flush() throws IOException {
        // Order matters here: count must be added before reset() sets it to zero, or the batch
        // would go uncounted.
        writeTo(socket);
        metrics.bytesTransferred += count;
        reset();
        socket.flush();
    }

    @Override
    public final void writeRecord(chars.TextBuffer record) throws IOException {
        // Only the first length chars are sent, so a seven-char buffer with length 4 writes four
        // chars and then CR LF.
        writeText(new String(record.buffer, 0, record.length));
    }

    @Override
    public final void writeText(String text) throws UnsupportedEncodingException {
        // getBytes throws UnsupportedEncodingException for an unknown charset name. "hi" becomes
        // h, i, CR, LF: four bytes.
        writeBytes((text + "\r\n").getBytes(charset));
    }
}
