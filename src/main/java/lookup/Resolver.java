/*
 * Maps a key subject to a resolution in one call.
 */
package lookup;

public interface Resolver {
    Resolution resolve(keys.KeySubject subject);
}
