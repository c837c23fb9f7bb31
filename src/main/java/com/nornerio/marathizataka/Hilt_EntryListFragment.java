/*
 * Base fragment that ties EntryListFragment to its fragment component. On the first attach it
 * wraps the host context in a component context and injects through the component. The component
 * manager is created lazily, with double-checked locking on componentLock, and supplies
 * generatedComponent(). getContext returns the wrapper, so it is null before the first attach, and
 * layout inflaters are built on a wrapped context as well. The ViewModel factory comes from the
 * component when it supplies one, else from Fragment's default.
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

public abstract class Hilt_EntryListFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first onAttach; it also serves as the flag showing that injection has already
     * run.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    Hilt_EntryListFragment() {
    }

    private void inject() {
        // Only the first attach creates the component context and injects.
        if (this.componentContext == null) {
            // super.getContext is used because this class's getContext returns the wrapper, which
            // is still null at this point.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // A second attach must find the same activity behind the stored wrapper, otherwise
        // checkState throws with the message given.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    /**
     * Both attach overloads end in inject(); the componentContext null check keeps injection from
     * running twice when both are called.
     */
    @Override
    public void onAttach(Context context) {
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
        // Unlocked first check for speed; the volatile field plus the re-check under componentLock
        // means only one manager is ever stored.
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
     * Reaches generatedComponent, so it creates the manager if needed. The cast requires the
     * component to implement EntryListFragment_GeneratedInjector, which FragmentC does.
     */
    protected void injectFragment() {
        ((EntryListFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<EntryListFragment>unsafeCast(this));
    }
}
