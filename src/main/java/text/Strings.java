/*
 * String helpers: one builder seeded with a start string, and plain concatenation in which a null
 * argument becomes "null".
 */
package text;

public final class Strings {
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
