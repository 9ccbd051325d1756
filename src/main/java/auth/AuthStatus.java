/*
 * Empty final class with no members.
 */
package auth;

public final class AuthStatus {
}
