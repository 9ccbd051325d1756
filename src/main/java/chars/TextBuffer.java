/*
 * Mutable char array plus a count of how many leading chars are in use.
 */
package chars;

public final class TextBuffer {
    public char[] buffer;
    public int length;
}
