package com.nornerio.fw.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.t;

import com.nornerio.fw.data.Post;
import com.nornerio.marathizataka.PostsService;

import java.util.HashMap;

/**
 * Keeps one listing per label so repeated queries reuse their paged data.
 */
public final class PostsRepository {
    private final HashMap<String, Listing<Post>> listingCache;
    private final c.o.h_2.f_2 pageConfig;
    /**
     * Set after construction by RepositoryMembersInjector. fetchListing reads it when building a
     * listing, so it must be set before the first fetch.
     */
    public PostsService postsService;

    public PostsRepository() {
        c.o.h_2.f_2 config;
        c.o.h_2.f_2.a builder = new c.o.h_2.f_2.a();
        builder.c(10);
        builder.d(10);
        builder.e(10);
        // Every listing this repository builds shares this single config.
        builder.b(true);
        config = builder.a();
        this.pageConfig = config;
        this.listingCache = new HashMap<>();
    }

    public final Listing<Post> fetchListing(String label) {
        c.o.e_2<Integer, Post> pagedListBuilder;
        LiveData<c.o.h_2<Post>> pagedList;
        // A cached listing is reused unless its loaded page list is empty
        if (this.listingCache.containsKey(label)) {
            Listing<Post> post = this.listingCache.get(label);
            if (post == null) {
                return this.listingCache.get(label);
            }
            LiveData<c.o.h_2<Post>> pagedList2 = post.getPagedList();
            if (pagedList2 == null) {
                return this.listingCache.get(label);
            }
            c.o.h_2<Post> value2 = pagedList2.d();
            if (value2 == null) {
                return this.listingCache.get(label);
            }
            boolean isEmpty = value2.isEmpty();
            if (!isEmpty) {
                return this.listingCache.get(label);
            }
        }
        // A rebuild makes fresh state holders and replaces the old map entry. Observers of the old
        // listing stop getting updates from new loads.
        t networkState = new t();
        t totalPosts = new t();
        PostsService postsService = this.postsService;
        PostsDataSourceFactory dataSourceFactory = new PostsDataSourceFactory(postsService, label, networkState, totalPosts);
        c.o.h_2.f_2 pageConfig = this.pageConfig;
        pagedListBuilder = new c.o.e_2<>(dataSourceFactory, pageConfig);
        pagedList = pagedListBuilder.a();
        this.listingCache.put(label, new Listing(pagedList, networkState, totalPosts));
        return this.listingCache.get(label);
    }
}
