/*
 * Application-level dependency graph. It builds one PostsService from the application context, and
 * one PostsRepository that receives that service, both kept for the component's lifetime.
 * Activity-retained, activity and fragment components are nested inner classes that reach these
 * through the outer instance. Fragments get a ViewModel factory whose map binds PostsViewModel to
 * a provider of PostsViewModelFactory. That factory is handed a repository provider rather than a
 * repository, so the repository is built on the first get(). The component is created only through
 * Builder, which requires an ApplicationContextModule.
 */
package com.nornerio.marathizataka;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cache.PostsServiceProvider;

import com.nornerio.fw.mvvm.PostsRepository;
import com.nornerio.fw.mvvm.PostsRepositoryFactory;
import com.nornerio.fw.mvvm.PostsViewModelFactory;
import com.nornerio.fw.mvvm.PostsViewModelFactoryProvider;
import com.nornerio.fw.mvvm.RepositoryMembersInjector;

import hilt.component.ComponentSupplier;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class DaggerMZApplication_HiltComponents_ApplicationC extends MZApplication_HiltComponents.ApplicationC {
    /**
     * Created on first use by getPostsRepositoryProvider without a lock, so concurrent first calls
     * may each make one; every one delegates to getPostsRepository and yields the same stored
     * repository.
     */
    private volatile Provider<PostsRepository> postsRepositoryProvider;
    /**
     * Holds a MemoizedSentinel until the first getPostsService call replaces it with the built
     * service; that sentinel object is also the lock used for the first build.
     */
    private volatile Object postsService = new MemoizedSentinel();
    /**
     * Same scheme as postsService: a sentinel until the first getPostsRepository call stores the
     * injected repository, and the sentinel is the build lock.
     */
    private volatile Object postsRepository = new MemoizedSentinel();
    private final ApplicationContextModule applicationModule;

    private PostsService getPostsService() {
        Object current;
        // Double-checked locking: once built, the unlocked read returns at once. Otherwise the
        // sentinel is locked and the field re-read, since another thread may have stored the
        // service while this one waited.
        Object instance = this.postsService;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object latest = this.postsService;
                current = latest;
                if (latest instanceof MemoizedSentinel) {
                    current = PostsServiceProvider.providePostsService(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationModule));
                    // reentrantCheck throws if the field already holds a different object, which
                    // would mean the build re-entered this getter on the same thread; otherwise it
                    // returns the new instance.
                    current = DoubleCheck.reentrantCheck(this.postsService, current);
                    this.postsService = current;
                }
            }
            instance = current;
        }
        return (PostsService) instance;
    }

    /**
     * Returns the shared PostsRepository, built once and given its PostsService before it is
     * stored.
     */
    private PostsRepository getPostsRepository() {
        Object current;
        Object instance = this.postsRepository;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object latest = this.postsRepository;
                current = latest;
                if (latest instanceof MemoizedSentinel) {
                    PostsRepository repository = PostsRepositoryFactory.create();
                    // The service is injected before the repository is stored, so no caller can
                    // obtain a repository without its PostsService. This call takes the service's
                    // own sentinel lock while the repository's lock is held.
                    injectPostsRepository(repository);
                    current = DoubleCheck.reentrantCheck(this.postsRepository, repository);
                    this.postsRepository = current;
                }
            }
            instance = current;
        }
        return (PostsRepository) instance;
    }

    private PostsRepository injectPostsRepository(PostsRepository instance) {
        RepositoryMembersInjector.injectPostsService(instance, getPostsService());
        return instance;
    }

    /**
     * Called from Hilt_MZApplication.onCreate; it sets nothing on the application.
     */
    @Override
    public void inject(MZApplication mZApplication) {
    }

    /**
     * Collects the one required module: the setter rejects null at once, and build throws if
     * applicationModule was never set.
     */
    public static final class Builder {
        private ApplicationContextModule applicationModule;

        private Builder() {
        }

        public Builder applicationModule(ApplicationContextModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public MZApplication_HiltComponents.ApplicationC build() {
            Preconditions.checkBuilderRequirement(this.applicationModule, ApplicationContextModule.class);
            return new DaggerMZApplication_HiltComponents_ApplicationC(this.applicationModule);
        }
    }

    private DaggerMZApplication_HiltComponents_ApplicationC(ApplicationContextModule applicationModule) {
        this.applicationModule = applicationModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds no state; each activityComponentBuilder call returns a new builder, so every activity
     * gets its own ActivityCImpl.
     */
    private final class ActivityRetainedCImpl extends MZApplication_HiltComponents.ActivityRetainedC {
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilderImpl();
        }

        private final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                setActivity(activity);
                return this;
            }

            public ActivityComponentBuilderImpl setActivity(Activity activity) {
                this.activity = Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public MZApplication_HiltComponents.ActivityC build() {
                Preconditions.checkBuilderRequirement(activity, Activity.class);
                return new ActivityCImpl(activity);
            }
        }

        /**
         * The component's only state is the lazily created provider of PostsViewModelFactory.
         */
        private final class ActivityCImpl extends MZApplication_HiltComponents.ActivityC {
            private volatile Provider<PostsViewModelFactory> viewModelFactoryProvider;

            private final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
                private Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    setFragment(fragment);
                    return this;
                }

                public FragmentComponentBuilderImpl setFragment(Fragment fragment) {
                    this.fragment = Preconditions.checkNotNull(fragment);
                    return this;
                }

                @Override
                public MZApplication_HiltComponents.FragmentC build() {
                    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                    return new FragmentCImpl(fragment);
                }
            }

            private final class FragmentCImpl extends MZApplication_HiltComponents.FragmentC {
                private final Fragment fragment;

                @Override
                public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
                    return Collections.singleton(defaultViewModelFactory());
                }

                private FragmentCImpl(Fragment fragment) {
                    this.fragment = fragment;
                }

                private ViewModelProvider.Factory defaultViewModelFactory() {
                    return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(this.fragment,
                            ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerMZApplication_HiltComponents_ApplicationC.this.applicationModule),
                            ActivityCImpl.this.viewModelProviderMap());
                }

                @Override
                public void inject(PostFragment postFragment) {
                }

                @Override
                public void inject(EntryListFragment entryListFragment) {
                }
            }

            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                return new FragmentComponentBuilderImpl();
            }

            private final class ActivitySwitchingProvider<T> implements Provider<T> {
                private final int id;

                ActivitySwitchingProvider(int id) {
                    this.id = id;
                }

                @SuppressWarnings("unchecked")
                @Override
                public T get() {
                    // Only id 0 is defined; any other id is an internal error and raises
                    // AssertionError carrying that id.
                    if (this.id != 0) {
                        throw new AssertionError(this.id);
                    }
                    // Each get() creates a new PostsViewModelFactory; nothing caches it.
                    return (T) ActivityCImpl.this.createPostsViewModelFactory();
                }
            }

            private ActivityCImpl(Activity activity) {
            }

            @SuppressWarnings({"unchecked", "rawtypes"})
            private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelProviderMap() {
                // Keyed by PostsViewModel's class name as a string. The raw Provider cast is
                // needed because the map's declared value type is a provider of
                // ViewModelAssistedFactory.
                return Collections.singletonMap("com.nornerio.fw.mvvm.PostsViewModel", (Provider) getViewModelFactoryProvider());
            }

            private Provider<PostsViewModelFactory> getViewModelFactoryProvider() {
                Provider<PostsViewModelFactory> provider = this.viewModelFactoryProvider;
                if (provider == null) {
                    provider = new ActivitySwitchingProvider<>(0);
                    this.viewModelFactoryProvider = provider;
                }
                return provider;
            }

            private PostsViewModelFactory createPostsViewModelFactory() {
                // Passing the provider defers building the repository, and with it the service,
                // until get() is first called on it.
                return PostsViewModelFactoryProvider.create(DaggerMZApplication_HiltComponents_ApplicationC.this.getPostsRepositoryProvider());
            }

            @Override
            public void inject(PostActivity postActivity) {
            }

            @Override
            public void inject(MainActivity mainActivity) {
            }
        }
    }

    /**
     * Same lazy pattern as getViewModelFactoryProvider: volatile, unlocked, created once in the
     * usual case and stored.
     */
    private Provider<PostsRepository> getPostsRepositoryProvider() {
        Provider<PostsRepository> provider = this.postsRepositoryProvider;
        if (provider == null) {
            provider = new SwitchingProvider<>(0);
            this.postsRepositoryProvider = provider;
        }
        return provider;
    }

    private final class SwitchingProvider<T> implements Provider<T> {
        private final int id;

        SwitchingProvider(int id) {
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            if (this.id != 0) {
                throw new AssertionError(this.id);
            }
            // Returns the memoized repository, so every get() yields the same instance.
            return (T) DaggerMZApplication_HiltComponents_ApplicationC.this.getPostsRepository();
        }
    }

    /**
     * Acts as both retained-component builder and supplier; getComponent builds a new
     * ActivityRetainedCImpl on each call, so nothing is cached here.
     */
    private final class ComponentSupplierImpl implements ActivityRetainedComponentBuilder, ComponentSupplier {
        @Override
        public MZApplication_HiltComponents.ActivityRetainedC build() {
            return new ActivityRetainedCImpl();
        }

        @Override
        public MZApplication_HiltComponents.ActivityRetainedC getComponent() {
            return build();
        }
    }

    @Override
    public ComponentSupplier getComponentSupplier() {
        // Each call returns a new stateless supplier object.
        return new ComponentSupplierImpl();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ComponentSupplierImpl();
    }
}
