/*
 * Checks the HTTP cache behind the post service. A page read once online is answered from cache
 * after the server stops, and responses carry a 60-second public Cache-Control. With no active
 * network, the service answers from cache alone and returns 504 for a page it never stored. The
 * server's request log shows that no extra fetches were made.
 */
package com.nornerio.marathizataka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.ServiceFactory;

import com.nornerio.fw.data.Blog;
import com.nornerio.fw.data.Entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class OfflineCacheTest {
    private static final String LABEL = ListTest.DEFAULT_LABEL;
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final AppTestSupport.Feed feedRule = new AppTestSupport.Feed();

    /**
     * Collects the entry titles of a parsed page in feed order.
     */
    private static List<String> titles(Blog blog) {
        List<String> titles = new ArrayList<>();
        for (Entry entry : blog.getFeed().getEntries()) {
            titles.add(entry.getTitle().getText());
        }
        return titles;
    }

    @Test
    public void aLabelReadOnceIsReadAgainWithTheServerGone() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.item_list);
        // Waiting for ten rows makes sure the first page was fetched and stored before the server
        // goes away.
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() >= 10);
        feedRule.server.stop();

        // A fresh service built on the same context is used, and the call succeeds from stored
        // data even though the server is stopped.
        Response<Blog> again = ServiceFactory.instance.createService(context).getBlog(LABEL, 1).execute();
        // In OkHttp's terms, a missing network response together with a cache response means the
        // answer came wholly from cache.
        assertNull(again.raw().networkResponse());
        assertNotNull(again.raw().cacheResponse());
        assertEquals(10, titles(again.body()).size());
        assertEquals("कविता 1", titles(again.body()).get(0));
        // The server saw the first page only once, from the app's own load.
        assertEquals(1, Collections.frequency(feedRule.server.requests(), LABEL + " 1"));
        assertEquals("public, max-age=60", again.headers().get("Cache-Control"));
    }

    @Test
    public void offlineRequestsAreAnsweredFromTheCacheAlone() throws Exception {
        Response<Blog> online = ServiceFactory.instance.createService(context).getBlog(LABEL, 1).execute();
        assertEquals("public, max-age=60", online.headers().get("Cache-Control"));

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the device offline before the next service is made and called.
        shadowOf(manager).setDefaultNetworkActive(false);
        shadowOf(manager).setActiveNetworkInfo(null);
        PostsService offline = ServiceFactory.instance.createService(context);
        Response<Blog> cached = offline.getBlog(LABEL, 1).execute();
        assertNull(cached.raw().networkResponse());
        assertEquals("कविता 1", titles(cached.body()).get(0));
        // A page never read is not fetched while offline: the cache answers that it has none.
        assertEquals(504, offline.getBlog(LABEL, 11).execute().code());
        // Only the online call reached the server; both offline calls were answered locally.
        assertEquals(Collections.singletonList(LABEL + " 1"), feedRule.server.requests());
    }
}
