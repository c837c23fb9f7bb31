/*
 * Base fragment linking PostFragment to its fragment component. On the first attach it wraps the
 * host context in a component context and injects through the component. A lazily created
 * component manager, under double-checked locking on componentLock, supplies generatedComponent().
 * getContext returns that wrapper, so it is null before attach, and inflaters are also built on a
 * wrapped context. The ViewModel factory comes from the component when one is supplied, falling
 * back to Fragment's default.
 */
package com.nornerio.marathizataka;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PostFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first onAttach, and used as the marker that injection has already happened.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    Hilt_PostFragment() {
    }

    private void inject() {
        // Only the first attach creates the component context and injects.
        if (this.componentContext == null) {
            // super.getContext is needed here because this class's getContext returns the wrapper,
            // which is still null.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // On a repeated attach the stored wrapper must lead back to the same activity, or
        // checkState throws with the message given.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // Both attach overloads call inject(); the null check on componentContext stops a second
        // injection when both run.
        super.onAttach(context);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public Context getContext() {
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    protected final FragmentComponentManager getComponentManager() {
        // Fast unlocked check first; the volatile field and the re-check under componentLock
        // ensure that a single manager is stored.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Goes through generatedComponent, creating the manager if needed. The cast depends on
     * FragmentC implementing PostFragment_GeneratedInjector.
     */
    protected void injectFragment() {
        ((PostFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<PostFragment>unsafeCast(this));
    }
}
