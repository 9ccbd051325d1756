/*
 * Immutable bundle of addresses, attributes and a two-dimensional options array. Each reference is
 * stored as passed, so any copying is left to the caller.
 */
package rpc;

import java.util.List;

public final class CreateArgs {
    public final List addresses;
    public final AttributeSet attributes;
    public final Object[][] options;

    public CreateArgs(List addresses, AttributeSet attributes, Object[][] options) {
        this.addresses = addresses;
        this.attributes = attributes;
        this.options = options;
    }
}
