package com.nornerio.marathizataka;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import feedstub.FeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, against the feed stand-in, and prints what its
 * screens show: the main screen, then the post screen of the list's first row. Not part of the
 * test run: README names the command (-Dtest=RunApp).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        FeedServer feed = AppTestSupport.startFeed();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView list = main.findViewById(R.id.item_list);
            AppTestSupport.idleUntil(() -> list.getChildCount() > 0);
            System.out.println("== " + ((TextView) ((Toolbar) main.findViewById(R.id.toolbar)).getChildAt(0)).getText());
            ListView labels = main.findViewById(R.id.labels);
            for (int i = 0; i < labels.getAdapter().getCount(); i++) {
                System.out.println("drawer: " + labels.getAdapter().getItem(i));
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println("row: " + ((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText()
                        + " | " + ((TextView) list.getChildAt(i).findViewById(R.id.content)).getText());
            }
            list.getChildAt(0).performClick();
            Intent open = shadowOf(main).getNextStartedActivity();
            PostActivity post = Robolectric.buildActivity(PostActivity.class, open).setup().get();
            TextView pageNo = post.findViewById(R.id.pageNo);
            AppTestSupport.idleUntil(() -> pageNo.getText().length() > 0);
            System.out.println("== " + post.getTitle() + " (" + pageNo.getText() + ")");
            System.out.println("feed requests: " + feed.requests());
        } finally {
            feed.stop();
        }
    }
}
