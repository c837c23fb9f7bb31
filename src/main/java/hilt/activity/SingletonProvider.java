/*
 * Memoizes the first non-null result of a ComponentSupplier under double-checked locking, so the
 * supplier is normally called only once.
 */
package hilt.activity;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public final class SingletonProvider
        implements GeneratedComponentManager<Object> {

    private final ComponentSupplier provider;
    private final Object lock = new Object();
    private volatile Object value;
    public SingletonProvider(ComponentSupplier provider) { this.provider = provider; }
    @Override
    public Object generatedComponent() {
        // If the supplier returns null, value stays null, and the supplier is called again on the
        // next request.
        if (value == null) {
            synchronized (lock) {
                if (value == null) {
                    value = provider.get();
                }
            }
        }
        return value;
    }
}
