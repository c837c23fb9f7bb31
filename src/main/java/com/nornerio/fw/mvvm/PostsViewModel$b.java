package com.nornerio.fw.mvvm;

import androidx.lifecycle.LiveData;

import com.nornerio.fw.data.Post;

/**
 * Picks the paged-list stream out of a listing; a null listing yields null instead of failing.
 */
final class PostsViewModel$b implements c.b.a.c.a {

    public static final PostsViewModel$b instance = new PostsViewModel$b();

    PostsViewModel$b() {
    }

    @Override // c.b.a.c.a
    public Object a(Object o) {
        return toPagedList((Listing<Post>) o);
    }

    public final LiveData<c.o.h_2<Post>> toPagedList(Listing<Post> listing) {
        if (listing != null) {
            return listing.getPagedList();
        }
        return null;
    }
}
