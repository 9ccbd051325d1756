/*
 * Empty final class that is handed to a resolver.
 */
package keys;

public final class KeySubject {
}
