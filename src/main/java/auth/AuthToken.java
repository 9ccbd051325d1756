/*
 * Immutable token record. The expiration is a boxed Long, so it may be null, and the status is
 * stored as given.
 */
package auth;

public final class AuthToken {
    public final String token;
    public final Long tokenExpirationTimestamp;
    public final AuthStatus status;

    public AuthToken(String token, Long tokenExpirationTimestamp, AuthStatus status) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.status = status;
    }
}
