/*
 * Shared function that switchMap uses to take the network-state LiveData out of a Listing. A null
 * listing yields null, which leaves switchMap with no source to follow, and apply's cast throws
 * ClassCastException on any other type.
 */
package com.nornerio.fw.mvvm;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.nornerio.fw.data.Post;

final class NetworkStateSelector implements Function {
    public static final NetworkStateSelector instance = new NetworkStateSelector();

    NetworkStateSelector() {
    }

    @Override
    public Object apply(Object o) {
        return toNetworkState((Listing<Post>) o);
    }

    public final LiveData<NetworkState> toNetworkState(Listing<Post> listing) {
        if (listing != null) {
            return listing.getNetworkState();
        }
        return null;
    }
}
