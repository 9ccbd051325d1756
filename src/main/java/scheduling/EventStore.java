/*
 * Marker interface with no methods, used as a scheduler's store type.
 */
package scheduling;

public interface EventStore {
}
