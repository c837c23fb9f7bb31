/*
 * Runs the main screen against the test feed server and checks its list. The first test covers the
 * default label's first ten posts, their titles, bullets and content, and paging on to all 25
 * posts with one request per ten-post page. The second test stops the server to force a failed
 * load, restarts it on the same port and fires the connectivity callbacks. It checks that the list
 * reloads and that a lost network is reported. DEFAULT_LABEL and centreColour are shared with the
 * other tests.
 */
package com.nornerio.marathizataka;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerio.fw.mvvm.PagingAdapter;

import feedstub.FeedServer;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListTest {
    /**
     * The label the main screen loads first; each entry in the request log is this label followed
     * by a start index.
     */
    static final String DEFAULT_LABEL = "मराठी कविता";
    @Rule
    public final AppTestSupport.Feed feedRule = new AppTestSupport.Feed();

    /**
     * Reads the middle pixel of the bitmap shown in the view and masks off alpha, giving 0xRRGGBB;
     * the drawable must be a BitmapDrawable or the cast fails.
     */
    static int centreColour(ImageView view) {
        BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
        return drawable.getBitmap().getPixel(drawable.getBitmap().getWidth() / 2, drawable.getBitmap().getHeight() / 2) & 0xFFFFFF;
    }

    /**
     * Reads titles only from rows the list has laid out, so the result reflects what is on screen
     * rather than the whole adapter.
     */
    private static List<String> shownTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        return titles;
    }

    @Test
    public void listShowsTheDefaultLabelsPostsAndPagesOn() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.item_list);
        // Waits for both the data and laid-out rows, since the adapter can hold items before any
        // child view exists.
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() >= 10 && list.getChildCount() > 0);
        PagingAdapter adapter = (PagingAdapter) list.getAdapter();
        for (int i = 0; i < 10; i++) {
            assertEquals("कविता " + (i + 1), adapter.getCurrentList().get(i).getTitle());
        }

        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.msg).getVisibility());
        List<String> titles = shownTitles(list);
        for (int i = 0; i < titles.size(); i++) {
            assertEquals("कविता " + (i + 1), titles.get(i));
            assertEquals(0xE53935, centreColour(list.getChildAt(i).findViewById(R.id.bullet)));
        }
        TextView firstContent = list.getChildAt(0).findViewById(R.id.content);
        // The row shows the content with no break between its two paragraphs, unlike the share
        // text in PostScreenTest, which keeps a blank line.
        assertEquals("ही मराठी कविता क्रमांक 1 आहे.दुसरी ओळ, कविता 1.", firstContent.getText().toString());

        // Each scroll to the last item pulls in the next page, and each round idles so that page's
        // load can begin before the next scroll.
        for (int round = 0; round < 3; round++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            AppTestSupport.idleUntil(() -> true);
        }
        // 25 is the full count for this label, so paging must stop there.
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 25);
        list.scrollToPosition(24);
        AppTestSupport.idleUntil(() -> shownTitles(list).contains("कविता 25"));
        // Exactly three requests, at start indexes 1, 11 and 21: one per ten-post page, with none
        // repeated and none past the end.
        assertEquals(Arrays.asList(DEFAULT_LABEL + " 1", DEFAULT_LABEL + " 11", DEFAULT_LABEL + " 21"), feedRule.server.requests());
    }

    @Test
    public void failedLoadShowsTheMessageAndTheReturningConnectionReloads() throws Exception {
        // The port is kept so that a new server can take the same address the app was pointed at.
        int port = new URL(feedRule.server.baseUrl()).getPort();
        // The server is stopped before the activity starts, so the first load fails.
        feedRule.server.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View message = activity.findViewById(R.id.msg);
        AppTestSupport.idleUntil(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());

        FeedServer again = new FeedServer(port);
        again.start();
        try {
            ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Robolectric delivers no network changes on its own, so each registered callback is
            // told by hand that the network is available.
            for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
                callback.onAvailable(manager.getActiveNetwork());
            }
            RecyclerView list = activity.findViewById(R.id.item_list);
            AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() >= 10);
            assertEquals(View.GONE, message.getVisibility());
            // The reload asks the new server for the first page again.
            assertEquals(DEFAULT_LABEL + " 1", again.requests().get(0));

            // Losing the default network is reported as disconnected.
            Network network = manager.getActiveNetwork();
            // The active network info is cleared before onLost, so the manager also reports no
            // connection when the callbacks run.
            shadowOf(manager).setActiveNetworkInfo(null);
            for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
                callback.onLost(network);
            }
            // The application's connection live data must reach false; a null value does not
            // satisfy the wait.
            AppTestSupport.idleUntil(() -> Boolean.FALSE.equals(((MZApplication) activity.getApplication()).getConnectionLiveData().getValue()));
        } finally {
            // The rule only stops the first server, so this second one is stopped here even when
            // an assertion fails.
            again.stop();
        }
    }
}
