package com.nornerio.fw.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.nornerio.fw.data.Post;
import com.nornerio.marathizataka.PostsService;

import java.util.HashMap;

/**
 * Keeps one listing per label so repeated queries reuse their paged data.
 */
public final class PostsRepository {
    private final HashMap<String, Listing<Post>> listingCache;
    private final PagedList.Config pageConfig;
    /**
     * Set after construction by RepositoryMembersInjector. fetchListing reads it when building a
     * listing, so it must be set before the first fetch.
     */
    public PostsService postsService;

    public PostsRepository() {
        PagedList.Config config;
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        builder.setPageSize(10);
        builder.setPrefetchDistance(10);
        builder.setInitialLoadSizeHint(10);
        // Every listing this repository builds shares this single config.
        builder.setEnablePlaceholders(true);
        config = builder.build();
        this.pageConfig = config;
        this.listingCache = new HashMap<>();
    }

    public final Listing<Post> fetchListing(String label) {
        LivePagedListBuilder<Integer, Post> pagedListBuilder;
        LiveData<PagedList<Post>> pagedList;
        // A cached listing is reused unless its loaded page list is empty
        if (this.listingCache.containsKey(label)) {
            Listing<Post> post = this.listingCache.get(label);
            if (post == null) {
                return this.listingCache.get(label);
            }
            LiveData<PagedList<Post>> pagedList2 = post.getPagedList();
            if (pagedList2 == null) {
                return this.listingCache.get(label);
            }
            PagedList<Post> value2 = pagedList2.getValue();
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
        MutableLiveData networkState = new MutableLiveData();
        MutableLiveData totalPosts = new MutableLiveData();
        PostsService postsService = this.postsService;
        PostsDataSourceFactory dataSourceFactory = new PostsDataSourceFactory(postsService, label, networkState, totalPosts);
        PagedList.Config pageConfig = this.pageConfig;
        pagedListBuilder = new LivePagedListBuilder<>(dataSourceFactory, pageConfig);
        pagedList = pagedListBuilder.build();
        this.listingCache.put(label, new Listing(pagedList, networkState, totalPosts));
        return this.listingCache.get(label);
    }
}
