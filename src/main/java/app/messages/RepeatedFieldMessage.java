/*
 * A lite message with one repeated field whose elements are ListItemMessage, as named in the
 * message info. Both static accessors return the same registered default instance. The list is
 * exposed read-only through getItemsList and getItemsCount. dynamicMethod uses the same shifted
 * dispatch as the other messages and supplies MessageBuilder(7, null) as its builder.
 */
package app.messages;

public final class RepeatedFieldMessage extends LiteMessage {
    private static final RepeatedFieldMessage DEFAULT_INSTANCE;

    static {
        RepeatedFieldMessage message = new RepeatedFieldMessage();
        DEFAULT_INSTANCE = message;
        LiteMessage.registerDefaultInstance(RepeatedFieldMessage.class, message);
    }

    /**
     * Starts as the shared ProtoArrayList.EMPTY, so instances without items share one list object.
     * getItemsList returns this field itself.
     */
    private ProtoList items_ = ProtoArrayList.EMPTY;

    public static RepeatedFieldMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RepeatedFieldMessage getSharedInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ProtoList getItemsList() {
        return items_;
    }

    public final int getItemsCount() { return items_.size(); }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Shifted by one: 1 gives byte 1, 3 the info, 4 a new message, 5 a builder and 6 the
        // default; other codes give null.
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ListItemMessage.class});
            case 3: return new RepeatedFieldMessage();
            case 4: return new MessageBuilder(7, null);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
