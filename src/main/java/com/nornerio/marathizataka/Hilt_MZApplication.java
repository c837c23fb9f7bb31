/*
 * Base application that owns the single application component manager. The manager is given a
 * supplier that builds DaggerMZApplication_HiltComponents_ApplicationC around an
 * ApplicationContextModule wrapping this application. onCreate obtains the component and injects
 * through it before the superclass onCreate runs.
 */
package com.nornerio.marathizataka;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MZApplication extends MultiDexApplication implements GeneratedComponentManager<Object> {
    /**
     * The supplier builds a new component each time it is called; the manager decides when to call
     * it.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerMZApplication_HiltComponents_ApplicationC.builder().applicationModule(new ApplicationContextModule(Hilt_MZApplication.this)).build();
        }
    });

    protected final ApplicationComponentManager getComponentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        ((MZApplication_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<MZApplication>unsafeCast(this));
        // Injection comes first, so MZApplication.onCreate, which calls super before its own
        // setup, always runs with the component in place.
        super.onCreate();
    }
}
