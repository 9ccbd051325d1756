/*
 * Marker interface with no members.
 */
package app.messages;

public interface FlagSet {
}
