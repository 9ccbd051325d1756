/*
 * Immutable bundle of a raw address list, its attributes and a service config. Each is stored by
 * reference without copying, so later changes to the list show through.
 */
package rpc;

import java.util.List;

public final class ResolutionResult {
    public final List addresses;
    public final AttributeSet attributes;
    public final ServiceConfig serviceConfig;

    public ResolutionResult(List addresses, AttributeSet attributes, ServiceConfig serviceConfig) {
        this.addresses = addresses;
        this.attributes = attributes;
        this.serviceConfig = serviceConfig;
    }
}
