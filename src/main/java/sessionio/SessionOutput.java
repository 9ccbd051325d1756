package sessionio;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public interface SessionOutput {
    metrics.TransportMetrics getTimeSource();

    void flush() throws IOException;

    void write(int b);

    void write(byte[] bytes, int offset, int length);

    void writeRecord(chars.TextBuffer record) throws IOException;

    void writeText(String text) throws UnsupportedEncodingException;
}
