/*
 * Turns a query label into the three streams a screen observes. setQuery feeds the query LiveData,
 * and map fetches the repository's Listing for each label. Three switchMaps then follow that
 * Listing's total count, paged list and network state, switching to the new sources whenever the
 * label changes.
 */
package com.nornerio.fw.mvvm;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.nornerio.fw.data.Post;

public final class PostsViewModel extends ViewModel {
    private final LiveData<NetworkState> networkState;
    private final LiveData<PagedList<Post>> pagedList;
    private final MutableLiveData<String> query;
    private final PostsRepository repository;
    private final LiveData<Listing<Post>> repoResult;
    private final LiveData<Integer> totalPosts;

    public PostsViewModel(PostsRepository postsRepo, SavedStateHandle savedStateHandle) {
        this.repository = postsRepo;
        this.query = new MutableLiveData<>();
        // Each new query value is turned into the repository's listing for that label
        this.repoResult = Transformations.map(this.query, new Function() {
            @Override
            public Object apply(Object o) {
                return toListing((String) o);
            }

            public final Listing<Post> toListing(String str) {
                // Logs each label as the map function receives it.
                Log.d("MZK:  repoResult -->", str);
                return PostsViewModel.this.repository.fetchListing(str);
            }
        });
        // switchMap drops the previous listing's source when a new listing arrives, so observers
        // see updates only for the current label; a null from a selector leaves the result with no
        // source.
        this.totalPosts = Transformations.switchMap(this.repoResult, TotalPostsSelector.instance);
        this.pagedList = Transformations.switchMap(this.repoResult, PagedListSelector.instance);
        this.networkState = Transformations.switchMap(this.repoResult, NetworkStateSelector.instance);
    }

    public final LiveData<NetworkState> getNetworkState() {
        return this.networkState;
    }

    public final LiveData<PagedList<Post>> getPagedList() {
        return this.pagedList;
    }

    public final LiveData<Integer> getTotalPosts() {
        return this.totalPosts;
    }

    /**
     * A null argument falls back to a fixed default label, so the map function never receives null
     * from this path.
     */
    public final void setQuery(String it) {
        this.query.setValue(it == null ? "\u092e\u0930\u093e\u0920\u0940 \u0915\u0935\u093f\u0924\u093e" : it);
    }
}
