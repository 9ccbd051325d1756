/*
 * Empty final class that a resolver returns.
 */
package lookup;

public final class Resolution {
}
