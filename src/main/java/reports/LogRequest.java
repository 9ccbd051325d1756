/*
 * Holds a raw list of events, kept as given and not copied.
 */
package reports;

import java.util.List;

public final class LogRequest {
    public final List events;

    public LogRequest(List events) {
        this.events = events;
    }
}
