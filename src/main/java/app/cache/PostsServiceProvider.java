/*
 * Adapts ServiceFactory to the Dagger Factory contract, so injection can obtain a PostsService
 * from an injected Context.
 */
package app.cache;

import android.content.Context;

import com.nornerio.marathizataka.PostsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostsServiceProvider implements Factory<PostsService> {
    private final Provider<Context> contextProvider;

    public PostsServiceProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PostsService get() {
        // Each call builds a new service through createService, which makes a new OkHttp client
        // and cache object every time.
        return providePostsService(this.contextProvider.get());
    }

    public static PostsService providePostsService(Context context) {
        PostsService service = ServiceFactory.instance.createService(context);
        // Throws a NullPointerException with this message if the factory returns null, rather than
        // injecting null.
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
