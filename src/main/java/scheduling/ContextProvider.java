/*
 * Provider that returns its module's context on every call, reading the field each time rather
 * than caching it.
 */
package scheduling;

public final class ContextProvider implements inject.InstanceProvider {
    public final ContextModule module;

    public ContextProvider(ContextModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return module.context;
    }
}
