/*
 * Base for messages whose subclasses answer numbered requests through dynamicMethod. createBuilder
 * uses two of those requests to pair a new builder with an instance. A shared map keeps one
 * registered default instance per class.
 */
package app.messages;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessage {
    /**
     * A concurrent map, so registrations from different threads need no outside lock; a second
     * registration for the same class replaces the first.
     */
    private static final Map<Class<?>, LiteMessage> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> clazz, LiteMessage instance) {
        defaultInstances.put(clazz, instance);
    }

    public abstract Object dynamicMethod(int methodToInvoke);

    public final MessageBuilder createBuilder() {
        MessageBuilder builder = (MessageBuilder) dynamicMethod(5);
        // The instance must be set before returning, because build() only hands back this field.
        builder.instance = (LiteMessage) dynamicMethod(4);
        return builder;
    }
}
