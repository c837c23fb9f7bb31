/*
 * Drives the post screen opened from a tapped list row. The tests cover its title and page
 * counter, the next and previous arrows with swiping turned off, and a post whose image fails.
 * They also check the exit animations on up, sharing, and a page holder rebound while an image
 * load is still pending. openRow starts the main screen, taps a row, checks the intent it sends,
 * and builds the post screen from that intent.
 */
package com.nornerio.marathizataka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.nornerio.fw.data.Post;
import com.nornerio.fw.mvvm.PagingAdapter;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class PostScreenTest {
    @Rule
    public final AppTestSupport.Feed feedRule = new AppTestSupport.Feed();

    /** Starts the app, taps the list's row at the position, and opens the post screen it asks for. */
    private PostActivity openRow(int position) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.item_list);
        // Waits until the row at the position has been laid out, since a tap needs a child view.
        AppTestSupport.idleUntil(() -> list.getChildCount() > position);
        list.getChildAt(position).performClick();
        // Robolectric records the started intent instead of launching it, so the test builds the
        // post screen from it itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(position, intent.getIntExtra("position", -1));
        assertEquals(ListTest.DEFAULT_LABEL, intent.getStringExtra("label"));
        return Robolectric.buildActivity(PostActivity.class, intent).setup().get();
    }

    private static String text(PostActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aTappedPostOpensAndTheArrowsPage() throws Exception {
        PostActivity activity = openRow(1);
        ViewPager2 pager = activity.findViewById(R.id.list);
        // Swiping is turned off, so pages change only through the arrows.
        assertFalse(pager.isUserInputEnabled());
        // Row 1 is the second post, so the pager must reach item 1 and the counter reads 2 out of
        // 25, counted from one.
        AppTestSupport.idleUntil(() -> pager.getCurrentItem() == 1 && "2/25".equals(text(activity, R.id.pageNo)));
        assertEquals("कविता 2", activity.getTitle().toString());
        assertEquals("कविता 2", ((TextView) ((Toolbar) activity.findViewById(R.id.toolbar)).getChildAt(0)).getText().toString());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        activity.findViewById(R.id.next).performClick();
        AppTestSupport.idleUntil(() -> pager.getCurrentItem() == 2);
        assertEquals("3/25", text(activity, R.id.pageNo));
        assertEquals("कविता 3", activity.getTitle().toString());
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, where holders can
        // be looked up by position.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // Post 3's image can't be had: its text shows all the same.
        AppTestSupport.idleUntil(() -> pages.findViewHolderForAdapterPosition(2) != null
                && ((TextView) pages.findViewHolderForAdapterPosition(2).itemView).getText().toString().contains("तिचे चित्र सापडत नाही"));

        // Two taps back from item 2 reach item 0; on the first post the previous arrow is gone and
        // next stays visible.
        activity.findViewById(R.id.previous).performClick();
        activity.findViewById(R.id.previous).performClick();
        AppTestSupport.idleUntil(() -> pager.getCurrentItem() == 0);
        assertEquals("1/25", text(activity, R.id.pageNo));
        assertEquals(View.GONE, activity.findViewById(R.id.previous).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.next).getVisibility());
        AppTestSupport.idleUntil(() -> pages.findViewHolderForAdapterPosition(0) != null
                && ((TextView) pages.findViewHolderForAdapterPosition(0).itemView).getText().toString().contains("कविता क्रमांक 1 आहे"));

        // Up finishes the screen and sets the slide animations as its exit transition.
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.slide_in_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_out_left, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void aReusedPageShowsOnlyItsLatestPost() throws Exception {
        PostActivity activity = openRow(0);
        RecyclerView pages = (RecyclerView) ((ViewPager2) activity.findViewById(R.id.list)).getChildAt(0);
        PagingAdapter adapter = (PagingAdapter) pages.getAdapter();
        AppTestSupport.idleUntil(() -> adapter.getItemCount() > 1);
        // Post 2's image host answers only when told, so its page is still loading when the
        // holder is bound again to post 1.
        int port = new URL(feedRule.server.baseUrl()).getPort();
        feedRule.server.stop();
        try (ServerSocket imageHost = new ServerSocket()) {
            // Reuse lets the socket bind the port that the stopped server just freed; the timeout
            // stops accept from waiting more than 10 s.
            imageHost.setReuseAddress(true);
            imageHost.setSoTimeout(10_000);
            imageHost.bind(new InetSocketAddress("127.0.0.1", port));
            // The holder is made by hand, outside the pager, so only the test decides what it is
            // bound to.
            PagingAdapter.PostViewHolder holder = adapter.onCreateViewHolder(pages, 0);
            adapter.onBindViewHolder(holder, 1);
            // accept returns once post 2's image request arrives, which proves that load is in
            // progress before the holder is rebound.
            try (Socket imageRequest = imageHost.accept()) {
                adapter.onBindViewHolder(holder, 0);
                AppTestSupport.idleUntil(() -> holder.getContent().getText().toString().contains("कविता क्रमांक 1 आहे"));
                // Only now does post 2's image load end, with a 404; the holder must not switch
                // back to post 2's text.
                imageRequest.getOutputStream().write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            }
            // Runs the looper for about a second, so any late result from post 2's load has time
            // to arrive before the check.
            long end = System.currentTimeMillis() + 1_000;
            while (System.currentTimeMillis() < end) {
                AppTestSupport.idleUntil(() -> true);
                Thread.sleep(10);
            }
            assertTrue(holder.getContent().getText().toString().contains("कविता क्रमांक 1 आहे"));
        }
    }

    @Test
    public void shareSendsTheTitleAndThePlainText() throws Exception {
        PostActivity activity = openRow(0);
        // A fake menu item carrying the share id is passed straight to the handler.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent is nested inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("कविता 1", send.getStringExtra(Intent.EXTRA_SUBJECT));
        Post post = (Post) activity.getIntent().getSerializableExtra("post");
        // The post's content holds HTML paragraphs, while the shared text is plain, with a blank
        // line between paragraphs once its ends are trimmed.
        assertTrue(post.getContent().contains("<p>"));
        assertEquals("ही मराठी कविता क्रमांक 1 आहे.\n\nदुसरी ओळ, कविता 1.", send.getStringExtra(Intent.EXTRA_TEXT).trim());
    }
}
