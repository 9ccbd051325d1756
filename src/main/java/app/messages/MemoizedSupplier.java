/*
 * Wraps a ValueSupplier so that its get runs at most once per instance, with double-checked
 * locking on the volatile initialized flag; every later call returns the cached value without
 * locking. toString shows the delegate until the value exists, then the cached result.
 */
package app.messages;

import java.io.Serializable;

public final class MemoizedSupplier implements Serializable, ValueSupplier {
    public final ValueSupplier delegate;
    /**
     * Being transient, initialized comes back false after deserialization, so the value is
     * computed again from the delegate.
     */
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizedSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Object obj = this.delegate.get();
                    this.value = obj;
                    // Set after value is stored, so the volatile write publishes value to threads
                    // that see initialized as true.
                    this.initialized = true;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj = this.initialized ? text.Strings.builder("<supplier that returned ").append(this.value).append(">").toString() : this.delegate;
        return text.Strings.builder("Suppliers.memoize(").append(obj).append(")").toString();
    }
}
