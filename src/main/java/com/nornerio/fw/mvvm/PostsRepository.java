/*
 * Builds and caches one Listing per label. fetchListing gives a new PostsDataSourceFactory fresh
 * network-state and total-count LiveData, feeds it to a LivePagedListBuilder with the shared page
 * config, and stores the result under the label. postsService is assigned from outside after
 * construction, and it must be set before the first fetchListing because the factory captures its
 * value at that moment.
 */
package com.nornerio.fw.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.nornerio.fw.data.Post;
import com.nornerio.marathizataka.PostsService;

import java.util.HashMap;

public final class PostsRepository {
    private final HashMap<String, Listing<Post>> listingCache;
    private final PagedList.Config pageConfig;
    public PostsService postsService;

    public PostsRepository() {
        // Pages hold 10 items, loading starts again within 10 items of an edge, and placeholders
        // stand in for positions not yet loaded.
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        builder.setPageSize(10);
        builder.setPrefetchDistance(10);
        builder.setInitialLoadSizeHint(10);
        builder.setEnablePlaceholders(true);
        this.pageConfig = builder.build();
        this.listingCache = new HashMap<>();
    }

    public final Listing<Post> fetchListing(String label) {
        // A cached listing is reused unless its loaded page list is empty
        if (this.listingCache.containsKey(label)) {
            Listing<Post> listing = this.listingCache.get(label);
            if (listing == null) {
                return this.listingCache.get(label);
            }
            LiveData<PagedList<Post>> pagedList = listing.getPagedList();
            if (pagedList == null) {
                return this.listingCache.get(label);
            }
            PagedList<Post> loaded = pagedList.getValue();
            if (loaded == null) {
                return this.listingCache.get(label);
            }
            if (!loaded.isEmpty()) {
                return this.listingCache.get(label);
            }
        }
        // Reached for a new label or for a cached one whose loaded list is empty. For example, a
        // label whose first load returned no posts gets a new listing that replaces the cached
        // one, while a label still loading (value null) keeps its cached listing.
        MutableLiveData<NetworkState> networkState = new MutableLiveData<>();
        MutableLiveData<Integer> totalPosts = new MutableLiveData<>();
        PostsDataSourceFactory dataSourceFactory = new PostsDataSourceFactory(this.postsService, label, networkState, totalPosts);
        LiveData<PagedList<Post>> pagedList = new LivePagedListBuilder<>(dataSourceFactory, this.pageConfig).build();
        this.listingCache.put(label, new Listing<>(pagedList, networkState, totalPosts));
        return this.listingCache.get(label);
    }
}
