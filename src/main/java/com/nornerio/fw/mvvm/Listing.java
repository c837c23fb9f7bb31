/*
 * Bundles the three LiveData streams for one label's posts: the paged list, the network state and
 * the total-post count. PostsRepository builds one Listing per label and caches it, and the view
 * model's selectors pull each stream back out through switchMap. Equality and hashing combine all
 * three fields in turn.
 */
package com.nornerio.fw.mvvm;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import java.util.Objects;

public final class Listing<T> {
    private final LiveData<NetworkState> networkState;
    private final LiveData<PagedList<T>> pagedList;
    private final LiveData<Integer> totalPosts;

    public Listing(LiveData<PagedList<T>> pagedList, LiveData<NetworkState> networkState, LiveData<Integer> totalPosts) {
        this.pagedList = pagedList;
        this.networkState = networkState;
        this.totalPosts = totalPosts;
    }

    public final LiveData<NetworkState> getNetworkState() {
        return this.networkState;
    }

    public final LiveData<PagedList<T>> getPagedList() {
        return this.pagedList;
    }

    public final LiveData<Integer> getTotalPosts() {
        return this.totalPosts;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof Listing) && Objects.equals(this.pagedList, ((Listing) other).pagedList) && Objects.equals(this.networkState, ((Listing) other).networkState) && Objects.equals(this.totalPosts, ((Listing) other).totalPosts);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier mix in the order pagedList, networkState, totalPosts; a
        // null field adds 0 through Objects.hashCode.
        return (Objects.hashCode(this.pagedList) * 31 + Objects.hashCode(this.networkState)) * 31 + Objects.hashCode(this.totalPosts);
    }

    @Override
    public String toString() {
        return "Listing(pagedList=" + this.pagedList + ", networkState=" + this.networkState + ", totalPosts=" + this.totalPosts + ")";
    }
}
