package app.cache;

import android.content.Context;

import com.nornerio.marathizataka.PostsService;

import e.b.Factory;
import e.b.Preconditions;

public final class PostsServiceProvider implements Factory<PostsService> {

    /**
     * Builds a new service on every call; a null service fails the check instead of being
     * returned.
     */
    public static PostsService providePostsService(Context context) {
        PostsService service = ServiceFactory.instance.createService(context);
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
