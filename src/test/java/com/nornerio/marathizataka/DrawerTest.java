/*
 * Drives the main screen's navigation drawer under Robolectric. The tests open it from the
 * toolbar, check its twelve label rows against the labels string resource and a fixed bullet
 * colour each, choose a label, and exercise the two roles of the back button. A test feed server
 * runs around each test, and settle() draws frames so that the drawer's slide actually advances.
 */
package com.nornerio.marathizataka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    @Rule
    public final AppTestSupport.Feed feedRule = new AppTestSupport.Feed();
    private MainActivity activity;
    private DrawerLayout drawer;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    /** Draws frames (the drawer's slide runs in computeScroll, on each draw) until it is open or closed. */
    private void settle(boolean open) throws InterruptedException {
        // The canvas is as large as the decor view, so each draw covers the whole window and
        // reaches the drawer.
        View window = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        AppTestSupport.idleUntil(() -> {
            window.draw(canvas);
            return drawer.isDrawerOpen(GravityCompat.START) == open;
        });
    }

    /**
     * Builds a fresh row from the adapter with no view to reuse, so rows can be checked whether or
     * not the list has laid them out.
     */
    private View row(ListView labels, int position) {
        return labels.getAdapter().getView(position, null, labels);
    }

    @Test
    public void choosingALabelLoadsItAndTitlesTheScreen() throws Exception {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The loop clicks every ImageButton child of the toolbar, which reaches the navigation
        // icon without needing an id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(true);
        ListView labels = activity.findViewById(R.id.labels);
        JSONArray expected = new JSONArray(activity.getString(R.string.labels));
        // Expected bullet colours in label order, written as 0xRRGGBB with alpha dropped, to match
        // what centreColour returns.
        int[] colours = {0xE53935, 0xD81B60, 0x8E24AA, 0x5E35B1, 0x3949AB, 0x1E88E5, 0x00897B, 0x43A047, 0x7CB342, 0xFDD835, 0xFB8C00, 0x6D4C41};
        assertEquals(12, labels.getAdapter().getCount());
        for (int i = 0; i < 12; i++) {
            assertEquals(expected.getString(i), ((TextView) row(labels, i).findViewById(android.R.id.text1)).getText().toString());
            assertEquals(colours[i], ListTest.centreColour((ImageView) row(labels, i).findViewById(R.id.bullet)));
        }

        // Taps the third label; the drawer must then close, and the server must log a request for
        // that label's text followed by start index 1.
        labels.performItemClick(row(labels, 2), 2, 0);
        settle(false);
        AppTestSupport.idleUntil(() -> feedRule.server.requests().contains("विरह कविता 1"));

        assertEquals(Typeface.DEFAULT_BOLD, ((TextView) row(labels, 2).findViewById(android.R.id.text1)).getTypeface());
        assertEquals(Typeface.DEFAULT, ((TextView) row(labels, 0).findViewById(android.R.id.text1)).getTypeface());
        assertEquals("विरह कविता", ((TextView) toolbar.getChildAt(0)).getText().toString());
    }

    @Test
    public void backClosesTheDrawerOrAsksBeforeLeaving() throws Exception {
        // Opens the drawer without animation, so the first back press only has to close it and no
        // dialog may appear.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        settle(false);
        assertNull(ShadowDialog.getLatestDialog());

        // With the drawer closed, back asks for confirmation instead of leaving; the negative
        // button dismisses the dialog and the activity keeps running.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.idleUntil(() -> !dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second request; this time the positive button confirms, and the activity finishes.
        activity.onBackPressed();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An always-true condition makes idleUntil run the main looper for a single 10 ms step,
        // which lets the click's work happen before the check.
        AppTestSupport.idleUntil(() -> true);
        assertTrue(activity.isFinishing());
    }
}
