package com.nornerio.fw.mvvm;

import androidx.lifecycle.LiveData;

/**
 * Bundles the three streams of one query. Equality and hashing use only those three references.
 */
public final class Listing<T> {
    private final LiveData<NetworkState> networkState;
    private final LiveData<c.o.h_2<T>> pagedList;
    private final LiveData<Integer> totalPosts;

    public Listing(LiveData<c.o.h_2<T>> pagedList, LiveData<NetworkState> networkState, LiveData<Integer> totalPosts) {
        this.pagedList = pagedList;
        this.networkState = networkState;
        this.totalPosts = totalPosts;
    }

    public final LiveData<NetworkState> getNetworkState() {
        return this.networkState;
    }

    public final LiveData<c.o.h_2<T>> getPagedList() {
        return this.pagedList;
    }

    public final LiveData<Integer> getTotalPosts() {
        return this.totalPosts;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Two listings are equal only if all three streams match pairwise, nulls included.
            return (other instanceof Listing) && g.t.c.f_2.a(this.pagedList, ((Listing) other).pagedList) && g.t.c.f_2.a(this.networkState, ((Listing) other).networkState) && g.t.c.f_2.a(this.totalPosts, ((Listing) other).totalPosts);
        }
        return true;
    }

    @Override
    public int hashCode() {
        LiveData<c.o.h_2<T>> liveData = this.pagedList;
        // Null parts count as 0. For example, hashes 5, 7 and null give (5*31+7)*31+0 = 5022.
        int iHashCode = (liveData != null ? liveData.hashCode() : 0) * 31;
        LiveData<NetworkState> liveData2 = this.networkState;
        int iHashCode2 = (iHashCode + (liveData2 != null ? liveData2.hashCode() : 0)) * 31;
        LiveData<Integer> liveData3 = this.totalPosts;
        return iHashCode2 + (liveData3 != null ? liveData3.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Listing(pagedList=" + this.pagedList + ", networkState=" + this.networkState + ", totalPosts=" + this.totalPosts + ")";
    }
}
