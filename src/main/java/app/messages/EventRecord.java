/*
 * Holds one event record as a lite message: a timestamp, name, category, duration in nanoseconds
 * and score, each paired with a presence bit in bitField. The static setters and clearers take the
 * record as an argument, and each one updates the value and its bit together. One shared default
 * instance is registered with LiteMessage at class load. dynamicMethod hands LiteMessage the
 * message info, new instances, builders and that default on request.
 */
package app.messages;

public final class EventRecord extends LiteMessage {
    private static final EventRecord DEFAULT_INSTANCE;

    static {
        // The instance must be registered before any lookup by class, so it is created and
        // registered inside the static block, right after DEFAULT_INSTANCE is assigned.
        EventRecord record = new EventRecord();
        DEFAULT_INSTANCE = record;
        LiteMessage.registerDefaultInstance(EventRecord.class, record);
    }

    /**
     * Presence bits: 0x1 timestamp, 0x2 name, 0x4 category, 0x8 durationNanos, 0x20 score; the
     * has-methods test these bits, not the field values.
     */
    private int bitField;
    private long timestamp_;
    private String name_ = "";
    private String category_ = "";
    private long durationNanos_;
    private float floatValue_;
    private double score_;

    public static EventRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasTimestamp() { return (bitField & 0x1) != 0; }
    public final long getTimestamp() { return timestamp_; }

    public static void setTimestamp(EventRecord record, long value) {
        record.bitField |= 0x1;
        record.timestamp_ = value;
    }

    public final String getName() {
        return name_;
    }

    public static void setName(EventRecord record, String value) {
        // getClass() throws NullPointerException for a null value before the bit or field changes,
        // so a rejected call leaves the record untouched.
        value.getClass();
        record.bitField |= 0x2;
        record.name_ = value;
    }

    public final boolean hasCategory() { return (bitField & 0x4) != 0; }
    public final String getCategory() {
        return category_;
    }

    public static void setCategory(EventRecord record, String value) {
        value.getClass();
        record.bitField |= 0x4;
        record.category_ = value;
    }

    public static void clearCategory(EventRecord record) {
        record.bitField &= ~0x4;
        // Copies the default instance's category_, which keeps its initial empty string, so a
        // cleared record reads the same as a fresh one.
        record.category_ = DEFAULT_INSTANCE.category_;
    }

    public final boolean hasDurationNanos() { return (bitField & 0x8) != 0; }
    public final long getDurationNanos() { return durationNanos_; }

    public static void setDurationNanos(EventRecord record, long value) {
        record.bitField |= 0x8;
        record.durationNanos_ = value;
    }

    public static void clearDurationNanos(EventRecord record) {
        record.bitField &= ~0x8;
        record.durationNanos_ = 0L;
    }

    public final boolean hasScore() { return (bitField & 0x20) != 0; }
    public final double getScore() { return score_; }

    public static void setScore(EventRecord record, double value) {
        record.bitField |= 0x20;
        record.score_ = value;
    }

    public static void clearScore(EventRecord record) {
        record.bitField &= ~0x20;
        record.score_ = 0.0D;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The code is shifted down by one before the switch: 1 gives the byte 1, 3 the
        // MessageInfo, 4 a new EventRecord, 5 a builder and 6 the default instance; 2 and anything
        // else give null.
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3: return new EventRecord();
            case 4: return new EventRecordBuilder();
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }

    public static EventRecordBuilder newBuilder() { return (EventRecordBuilder) DEFAULT_INSTANCE.createBuilder(); }
}
