/*
 * Immutable named, timestamped value. clone makes a new entry with the same three fields, so the
 * value object itself is shared, not copied.
 */
package app.messages;

public final class ValueEntry {
    public final String name;
    public final long timestamp;
    public final Object value;

    public ValueEntry(String name, long timestamp, Object value) {
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
    }

    @Override
    public final ValueEntry clone() {
        return new ValueEntry(name, timestamp, value);
    }
}
