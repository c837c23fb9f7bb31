/*
 * Shared function passed to switchMap that maps a Listing to its paged-list LiveData and returns
 * null for a null listing. The cast in apply means any argument that is not a Listing throws
 * ClassCastException.
 */
package com.nornerio.fw.mvvm;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.nornerio.fw.data.Post;

final class PagedListSelector implements Function {

    public static final PagedListSelector instance = new PagedListSelector();

    PagedListSelector() {
    }

    @Override
    public Object apply(Object o) {
        return toPagedList((Listing<Post>) o);
    }

    public final LiveData<PagedList<Post>> toPagedList(Listing<Post> listing) {
        if (listing != null) {
            return listing.getPagedList();
        }
        return null;
    }
}
