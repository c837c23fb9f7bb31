/*
 * Checks that the image getter fetches images from the test feed server and scales them to the
 * given view width. Growing uses a whole factor and shrinking uses the exact fit. An image that
 * cannot be fetched leaves the logo drawable in place at level 0.
 */
package com.nornerio.marathizataka;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;

import androidx.core.content.ContextCompat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomImageGetterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final AppTestSupport.Feed feedRule = new AppTestSupport.Feed();

    @Test
    public void imagesScaleByWholeStepsToTheWidthAndAFailedOneKeepsTheLogo() {
        // flower.png is 100 x 50: a 1050-pixel view fits it 10 times over.
        LevelListDrawable image = (LevelListDrawable) new CustomImageGetter(context, 1050).getDrawable(feedRule.server.baseUrl() + "images/flower.png");
        // 100 wide into 1050 gives a factor of 10.5, cut to 10, so the bounds are 1000 by 500
        // rather than 1050 by 525; level 1 marks the loaded image.
        assertEquals(new Rect(0, 0, 1000, 500), image.getBounds());
        assertEquals(1, image.getLevel());
        // A view narrower than the image scales it down.
        LevelListDrawable wide = (LevelListDrawable) new CustomImageGetter(context, 60).getDrawable(feedRule.server.baseUrl() + "images/flower.png");
        // 100 wide into 60 gives a factor of 0.6, which is used as it is, so the bounds are 60 by
        // 30.
        assertEquals(new Rect(0, 0, 60, 30), wide.getBounds());

        Drawable logo = ContextCompat.getDrawable(context, R.drawable.logo);
        // missing.png is not served, so the drawable keeps the logo at the logo's own intrinsic
        // size and stays at level 0.
        LevelListDrawable missing = (LevelListDrawable) new CustomImageGetter(context, 1050).getDrawable(feedRule.server.baseUrl() + "images/missing.png");
        assertEquals(new Rect(0, 0, logo.getIntrinsicWidth(), logo.getIntrinsicHeight()), missing.getBounds());
        assertEquals(0, missing.getLevel());
    }
}
