/*
 * Attribute holder with no members; EMPTY is one shared instance.
 */
package rpc;

public final class AttributeSet {
    public static final AttributeSet EMPTY = new AttributeSet();
}
