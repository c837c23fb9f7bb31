/*
 * Paging factory that hands out a new PageKeyedPostSource for one label each time create is
 * called. Every source gets the same service and label and the two MutableLiveData objects held
 * here. Sources built after an invalidation therefore keep reporting into the same LiveData that
 * the label's Listing exposes.
 */
package com.nornerio.fw.mvvm;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.nornerio.fw.data.Post;
import com.nornerio.marathizataka.PostsService;

public final class PostsDataSourceFactory extends DataSource.Factory<Integer, Post> {
    private final String label;
    private final MutableLiveData<NetworkState> networkState;
    private final PostsService postsService;
    private final MutableLiveData<Integer> totalPosts;

    public PostsDataSourceFactory(PostsService postsService, String label, MutableLiveData<NetworkState> networkState, MutableLiveData<Integer> totalPosts) {
        this.postsService = postsService;
        this.label = label;
        this.networkState = networkState;
        this.totalPosts = totalPosts;
    }

    @Override
    public DataSource<Integer, Post> create() {
        return new PageKeyedPostSource(this.postsService, this.label, this.networkState, this.totalPosts);
    }
}
