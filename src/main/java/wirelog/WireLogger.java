/*
 * Logs wire bytes at FINE level, one log line per newline, each starting with a prefix. CR, LF and
 * non-printable bytes appear as bracketed escapes.
 */
package wirelog;

import java.io.ByteArrayInputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class WireLogger {
    private final Logger log;

    public WireLogger(Logger log) {
        this.log = log;
    }

    /**
     * True only when this logger would publish FINE messages.
     */
    public final boolean isEnabled() {
        return log.isLoggable(Level.FINE);
    }

    public final void output(byte[] bytes) {
        logStream(new ByteArrayInputStream(bytes), ">> ");
    }

    public final void logStream(ByteArrayInputStream in, String prefix) {
        StringBuilder line = new StringBuilder(prefix);
        int ch;
        while ((ch = in.read()) != -1) {
            if (ch == '\r') {
                line.append("[\\r]");
            } else if (ch == '\n') {
                log.fine(line.append("[\\n]").toString());
                // Cutting back to the prefix length keeps the prefix for the next line, so
                // "hi\r\n" logs as ">> hi[\r][\n]".
                line.setLength(prefix.length());
            } else if (ch < 32 || ch > 126) {
                // Bytes below space or above tilde are shown in hex, so byte 1 appears as [0x01].
                line.append(String.format("[0x%02x]", ch));
            } else {
                line.append((char) ch);
            }
        }
        // Trailing text without a newline is logged as a final line; an empty tail is skipped, so
        // empty input logs nothing.
        if (line.length() > prefix.length()) {
            log.fine(line.toString());
        }
    }
}
