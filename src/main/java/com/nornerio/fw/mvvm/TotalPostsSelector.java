/*
 * Shared switchMap function that returns a Listing's total-post LiveData, or null when the listing
 * is null. apply casts its argument, so input that is not a Listing throws ClassCastException.
 */
package com.nornerio.fw.mvvm;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.nornerio.fw.data.Post;

final class TotalPostsSelector implements Function {
    public static final TotalPostsSelector instance = new TotalPostsSelector();

    TotalPostsSelector() {
    }

    @Override
    public Object apply(Object o) {
        return toTotalPosts((Listing<Post>) o);
    }

    public final LiveData<Integer> toTotalPosts(Listing<Post> listing) {
        if (listing != null) {
            return listing.getTotalPosts();
        }
        return null;
    }
}
