package com.nornerio.fw.mvvm;

import androidx.lifecycle.t;

import com.nornerio.fw.data.Post;
import com.nornerio.marathizataka.PostsService;

/**
 * Every source made here shares one label, one service and the same two state holders. Updates
 * from each new source land where the listing already points.
 */
public final class PostsDataSourceFactory extends c.o.d_2.a<Integer, Post> {
    private final String label;
    private final t<NetworkState> networkState;
    private final PostsService postsService;
    private final t<Integer> totalPosts;

    public PostsDataSourceFactory(PostsService postsService, String label, t<NetworkState> networkState, t<Integer> totalPosts) {
        this.postsService = postsService;
        this.label = label;
        this.networkState = networkState;
        this.totalPosts = totalPosts;
    }

    @Override // c.o.d_2.a
    public c.o.d_2<Integer, Post> a() {
        return new PageKeyedPostSource(this.postsService, this.label, this.networkState, this.totalPosts);
    }
}
