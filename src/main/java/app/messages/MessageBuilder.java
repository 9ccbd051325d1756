/*
 * Builder that only carries a message instance; build() returns whatever was assigned, or null if
 * nothing was.
 */
package app.messages;

public class MessageBuilder {
    public final int kind;
    public LiteMessage instance;

    public MessageBuilder(int kind, Object marker) {
        this.kind = kind;
    }

    public final LiteMessage build() {
        return instance;
    }
}
