/*
 * Source of a value that takes no arguments.
 */
package app.messages;

public interface ValueSupplier {
    Object get();
}
