/*
 * Builder with kind 0 and no marker; its instance stays null until assigned.
 */
package app.messages;

public final class EventRecordBuilder extends MessageBuilder {
    public EventRecordBuilder() {
        super(0, null);
    }
}
