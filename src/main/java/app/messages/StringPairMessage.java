/*
 * A lite message holding two strings. Both start empty and are read through plain getters. Its
 * shared default instance is registered at class load. dynamicMethod follows the same shifted code
 * scheme as the other messages and returns MessageBuilder(4, 0) when a builder is requested.
 */
package app.messages;

public final class StringPairMessage extends LiteMessage {
    private static final StringPairMessage DEFAULT_INSTANCE;

    static {
        StringPairMessage message = new StringPairMessage();
        DEFAULT_INSTANCE = message;
        LiteMessage.registerDefaultInstance(StringPairMessage.class, message);
    }

    private int bitField;
    private String firstValue_ = "";
    private String secondValue_ = "";

    public static StringPairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getFirstValue() {
        return firstValue_;
    }
    public final String getSecondValue() {
        return secondValue_;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Shifted by one: 1 gives byte 1, 3 the info, 4 a new message, 5 a builder and 6 the
        // default; others give null.
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3: return new StringPairMessage();
            case 4: return new MessageBuilder(4, 0);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
