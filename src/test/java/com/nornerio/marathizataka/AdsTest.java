/*
 * Checks with Robolectric, on a 411 by 800 dp screen, that the main list screen and the post
 * screen each hold exactly one banner AdView sized like a smart banner. Each banner carries its
 * own ad unit id, and the post screen's banner also gets the light green background.
 */
package com.nornerio.marathizataka;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.nornerio.fw.data.Post;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp")
public class AdsTest {

    /** The box's one AdView, of the smart banner's size on this screen. */
    private static AdView onlyAd(LinearLayout box) {
        // The box must hold the banner and nothing else; an empty box or a second child fails
        // here, before the cast on the next line.
        assertEquals(1, box.getChildCount());
        AdView ad = (AdView) box.getChildAt(0);
        // Width and height are compared in pixels for this context, because the smart banner's
        // size depends on the screen that the qualifiers set.
        assertEquals(AdSize.SMART_BANNER.getWidthInPixels(box.getContext()), ad.getAdSize().getWidthInPixels(box.getContext()));
        assertEquals(AdSize.SMART_BANNER.getHeightInPixels(box.getContext()), ad.getAdSize().getHeightInPixels(box.getContext()));
        return ad;
    }

    @Test
    public void theListAndPostScreensEachHoldABanner() {
        // setup() runs the activity through create, start and resume, so the layout and its banner
        // exist before the lookup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdView listAd = onlyAd(main.findViewById(R.id.ad_data));
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", listAd.getAdUnitId());

        Post post = new Post();
        post.setTitle("कविता 1");
        // The intent carries the same post, label and position extras that the list screen sends
        // when a row is tapped, as openRow in PostScreenTest checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostActivity.class)
                .putExtra("post", post).putExtra("label", ListTest.DEFAULT_LABEL).putExtra("position", 0);
        PostActivity postScreen = Robolectric.buildActivity(PostActivity.class, intent).setup().get();
        AdView postAd = onlyAd(postScreen.findViewById(R.id.postAdView));
        assertEquals("YOUR_BANNER_AD_UNIT_ID", postAd.getAdUnitId());
        // The banner's background must be a plain ColorDrawable, or the cast fails before the
        // colour is compared.
        assertEquals(postScreen.getColor(R.color.light_green), ((ColorDrawable) postAd.getBackground()).getColor());
    }
}
