/*
 * Precondition helpers that throw with the caller's message. checkNotNull returns its argument so
 * it can be used inline, and checkArgument rejects a false expression.
 */
package checks;

public final class Checks {
    public static Object checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
