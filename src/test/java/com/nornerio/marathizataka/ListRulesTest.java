/*
 * Tests the data layer under the main list without its screen. It covers the page-keyed post
 * source's paging keys and total count, its failed state on a non-200 answer, the repository's
 * reuse of listings, and the icon chosen for each label. Each test runs against a fresh test feed
 * server, whose request log shows each label and start index that was asked for.
 */
package com.nornerio.marathizataka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import app.cache.ServiceFactory;
import app.network.IconResolver;

import com.nornerio.fw.data.Post;
import com.nornerio.fw.mvvm.Listing;
import com.nornerio.fw.mvvm.NetworkState;
import com.nornerio.fw.mvvm.PageKeyedPostSource;
import com.nornerio.fw.mvvm.PostsRepository;
import com.nornerio.fw.mvvm.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the main list rests on: paging, failures, the listing cache, label icons. */
@RunWith(RobolectricTestRunner.class)
public class ListRulesTest {
    private static final String LABEL = ListTest.DEFAULT_LABEL;
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final AppTestSupport.Feed feedRule = new AppTestSupport.Feed();

    /** Records what a load hands to Paging. */
    private static final class Results extends PageKeyedDataSource.LoadCallback<Integer, Post> {
        final List<List<Post>> pages = new ArrayList<>();
        final List<Integer> nextKeys = new ArrayList<>();

        @Override
        public void onResult(List<Post> data, Integer adjacentPageKey) {
            pages.add(data);
            nextKeys.add(adjacentPageKey);
        }
    }

    /**
     * Collects pages from loadInitial whichever of the two result forms the source calls;
     * positions, counts and keys are not kept.
     */
    private static final class InitialResults extends PageKeyedDataSource.LoadInitialCallback<Integer, Post> {
        final List<List<Post>> pages = new ArrayList<>();

        @Override
        public void onResult(List<Post> data, int position, int totalCount, Integer previousPageKey, Integer nextPageKey) {
            pages.add(data);
        }

        @Override
        public void onResult(List<Post> data, Integer previousPageKey, Integer nextPageKey) {
            pages.add(data);
        }
    }

    @Test
    public void loadAfterAsksForTheNextStartIndexWhilePostsRemain() throws Exception {
        MutableLiveData<NetworkState> state = new MutableLiveData<>();
        MutableLiveData<Integer> total = new MutableLiveData<>();
        // The source writes its load state and the total post count into the two live data objects
        // passed here, so the test reads them directly without a listing.
        PageKeyedPostSource source = new PageKeyedPostSource(ServiceFactory.instance.createService(context), LABEL, state, total);
        InitialResults initial = new InitialResults();
        // The initial load of 10 posts asks for start index 1, as the request log checked at the
        // end shows.
        source.loadInitial(new PageKeyedDataSource.LoadInitialParams<>(10, true), initial);
        AppTestSupport.idleUntil(() -> initial.pages.size() == 1);
        assertEquals(Integer.valueOf(25), total.getValue());

        Results second = new Results();
        // With 10 posts per page, key 2 maps to start index 2 × 10 + 1 = 21; 25 posts leave 5 from
        // there, and the next key returned is 3.
        source.loadAfter(new PageKeyedDataSource.LoadParams<>(2, 10), second);
        AppTestSupport.idleUntil(() -> second.pages.size() == 1);
        assertEquals(5, second.pages.get(0).size());
        assertEquals("कविता 21", second.pages.get(0).get(0).getTitle());
        assertEquals(Integer.valueOf(3), second.nextKeys.get(0));

        // 25 posts: key 3 would start at 31, past the end, so nothing is asked.
        source.loadAfter(new PageKeyedDataSource.LoadParams<>(3, 10), new Results());
        // The pause gives any background request time to reach the server before the log is read;
        // without it, a late request could be missed.
        Thread.sleep(300);
        AppTestSupport.idleUntil(() -> true);
        // Only two requests were made, at indexes 1 and 21, because the test calls loadAfter just
        // for keys 2 and 3 and key 3 asks for nothing.
        assertEquals(Arrays.asList(LABEL + " 1", LABEL + " 21"), feedRule.server.requests());
    }

    @Test
    public void aNon200AnswerFailsWithItsMessageAndNoRows() throws Exception {
        // Points the feed at a path the server does not know, so calls get a non-200 answer; it is
        // set before the service is created below.
        System.setProperty("mz.feed.url", feedRule.server.baseUrl() + "no-such-blog/");
        MutableLiveData<NetworkState> state = new MutableLiveData<>();
        PageKeyedPostSource source = new PageKeyedPostSource(ServiceFactory.instance.createService(context), LABEL, state, new MutableLiveData<>());
        InitialResults initial = new InitialResults();
        source.loadInitial(new PageKeyedDataSource.LoadInitialParams<>(10, true), initial);
        // Waits past any RUNNING state to the state the load ends in.
        AppTestSupport.idleUntil(() -> state.getValue() != null && state.getValue().getStatus() != Status.RUNNING);

        // The failed state carries the HTTP reason phrase, and loadInitial delivers no page, not
        // even an empty one.
        assertEquals(NetworkState.Companion.failed("Not Found"), state.getValue());
        assertEquals(0, initial.pages.size());
    }

    @Test
    public void repositoryReusesAListingUnlessItsListIsEmpty() throws Exception {
        PostsRepository repository = new PostsRepository();
        // The test builds the repository itself, so postsService is assigned by hand here.
        repository.postsService = ServiceFactory.instance.createService(context);

        Listing<Post> full = repository.fetchListing(LABEL);
        // Observing makes the paged list's live data active, so it starts loading; without an
        // observer the wait below would time out.
        full.getPagedList().observeForever(list -> { });
        AppTestSupport.idleUntil(() -> full.getPagedList().getValue() != null && !full.getPagedList().getValue().isEmpty());
        assertSame(full, repository.fetchListing(LABEL));

        // The server has no posts for this label, so the load succeeds with an empty list, and a
        // listing like that is not reused by the next fetch.
        Listing<Post> empty = repository.fetchListing("रिकामे");
        empty.getPagedList().observeForever(list -> { });
        // Waits on the success state rather than on the list, because an empty list never gives a
        // non-empty value to wait for.
        AppTestSupport.idleUntil(() -> empty.getNetworkState().getValue() == NetworkState.getSuccess());
        assertNotSame(empty, repository.fetchListing("रिकामे"));
    }

    @Test
    public void eachDrawerLabelGetsItsOwnIconAndOtherTermsTheDefault() throws Exception {
        JSONArray labels = new JSONArray(context.getString(R.string.labels));
        // Icons listed in the order of the labels string resource; the count check below makes a
        // label added without an icon fail.
        int[] icons = {R.drawable.mn_mk, R.drawable.mn_pk, R.drawable.mn_virah, R.drawable.mn_bhakti, R.drawable.mn_vinod,
                R.drawable.mn_maratha, R.drawable.mn_powada, R.drawable.ic_vithoba, R.drawable.mn_charoli,
                R.drawable.mn_ukhane, R.drawable.mn_virangula, R.drawable.mn_abhang};
        assertEquals(icons.length, labels.length());
        for (int i = 0; i < icons.length; i++) {
            // The label text is the failure message, so a mismatch names the label it failed on.
            assertEquals(labels.getString(i), icons[i], IconResolver.instance.getCategoryIcon(context, labels.getString(i)));
        }
        // A term that is not one of the labels gets the first label's icon as the default.
        assertEquals(R.drawable.mn_mk, IconResolver.instance.getCategoryIcon(context, "something else"));
    }
}
