/*
 * Computes the delegate's value once under double-checked locking, then drops the delegate so it
 * can be garbage-collected. After that first call, get returns the cached value. toString treats a
 * null delegate as the sign that the value has been computed.
 */
package app.messages;

public final class SingleUseSupplier implements ValueSupplier {
    public volatile ValueSupplier delegate;
    public volatile boolean initialized;
    public Object value;

    public SingleUseSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    ValueSupplier supplier = this.delegate;
                    // Throws NullPointerException on the first get if the supplier was built with
                    // a null delegate.
                    supplier.getClass();
                    Object result = supplier.get();
                    this.value = result;
                    initialized = true;
                    // Cleared only after initialized is set, so any thread that passes the
                    // volatile check no longer needs the delegate.
                    delegate = null;
                    return result;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        ValueSupplier supplier = this.delegate;
        // toString reads delegate rather than initialized, so a value counts as shown once the
        // delegate has been cleared.
        String inner = (supplier == null)
                ? text.Strings.builder("<supplier that returned ").append(this.value).append(">").toString()
                : supplier.toString();
        return text.Strings.builder("Suppliers.memoize(").append(inner).append(")").toString();
    }
}
