/*
 * Declares the abstract component types that DaggerMZApplication_HiltComponents_ApplicationC and
 * its inner classes extend. Each type combines the injector interfaces and entry points its scope
 * must offer. ApplicationC injects the application and provides retained-component builders.
 * ActivityRetainedC provides activity builders. ActivityC injects both activities and provides
 * fragment builders. FragmentC injects both fragments and exposes their ViewModel factories.
 */
package com.nornerio.marathizataka;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import hilt.activity.ActivityComponentManager;
import hilt.activity.ViewModelComponentHolder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public final class MZApplication_HiltComponents {
    public abstract static class ActivityC implements MainActivity_GeneratedInjector, PostActivity_GeneratedInjector,
            ActivityComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    }

    public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {
    }

    public abstract static class ApplicationC implements MZApplication_GeneratedInjector,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            ViewModelComponentHolder.ComponentSupplierProvider, GeneratedComponent {
    }

    public abstract static class FragmentC implements EntryListFragment_GeneratedInjector,
            PostFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
            GeneratedComponent {
    }

    /**
     * ServiceC, ViewC and ViewWithFragmentC add nothing beyond GeneratedComponent.
     */
    public abstract static class ServiceC implements GeneratedComponent {
    }

    public abstract static class ViewC implements GeneratedComponent {
    }

    public abstract static class ViewWithFragmentC implements GeneratedComponent {
    }

    private MZApplication_HiltComponents() {
    }
}
