/*
 * Main screen: a drawer lists labels parsed from a JSON string resource, and choosing one closes
 * the drawer, bolds that row, hands the label to the list fragment and retitles the toolbar. Back
 * first closes an open drawer, otherwise asks before finishing. A post passed as HTML in the
 * launching or a later intent is shown in a dialog. Views are looked up through a lazily built
 * cache keyed by view id.
 */
package com.nornerio.marathizataka;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public final class MainActivity extends Hilt_MainActivity {
    /**
     * Maps view ids to views already found; created on the first lookup.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Static bridge that the drawer's item click listener in onCreate calls to reach the private
     * handler.
     */
    public static final void selectMenuItem(MainActivity mainActivity, AdapterView<?> adapterView, int i) {
        mainActivity.showSelectedLabel(adapterView, i);
    }

    private final void showSelectedLabel(AdapterView<?> adapterView, int i) {
        ((DrawerLayout) findCachedView(R.id.drawer_layout)).closeDrawers();
        // The fragment is looked up on each selection and may be absent, in which case only the
        // title and toolbar change.
        EntryListFragment entryListFragment = (EntryListFragment) getSupportFragmentManager().findFragmentById(R.id.listFragment);
        // The label is the row text from MenuAdapter.getItem, so it is an empty string for an
        // out-of-range position.
        String label = adapterView.getItemAtPosition(i).toString();
        if (entryListFragment != null) {
            entryListFragment.loadCategory(label);
        }
        setTitle(label);
        // Each selection replays the toolbar animation after the title change.
        AppCompatActivityExtKt.animateToolbar(this, (Toolbar) findCachedView(R.id.toolbar));
    }

    // Shows the post passed with the launching intent, if any, in a dialog.
    private final void showPostFromIntent() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null && extras.containsKey("post")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The post extra is rendered as HTML; a key present with a null value falls back to an
            // empty message.
            builder.setMessage(HtmlCompat.fromHtml(extras.getString("post", ""), HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS));
            builder.show();
        }
    }

    /**
     * Each id is searched on the activity only once; a lookup that finds nothing stores null,
     * which the next call treats as a miss and searches again.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // When the drawer is open, Back goes only to the drawer and no dialog is shown.
        if (((DrawerLayout) findCachedView(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
            ((DrawerLayout) findCachedView(R.id.drawer_layout)).closeDrawers();
            return;
        }
        // Otherwise Back asks for confirmation: the positive button dismisses and finishes the
        // activity, the negative one only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("अँप्लिकेशन बंद करा");
        builder.setPositiveButton("हो", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                MainActivity.this.finish();
            }
        });
        builder.setNegativeButton("नाही", DismissClickListener.INSTANCE);
        builder.create().show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The theme is applied before setContentView so the inflated layout uses it.
        setTheme(R.style.MZTheme);
        setContentView(R.layout.activity_main);
        // Sets the entry slide animation.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        // The toggle links the drawer to the toolbar's navigation button; registering it as a
        // drawer listener and calling syncState keep the icon in step with the drawer's open
        // state.
        final ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, (DrawerLayout) findCachedView(R.id.drawer_layout), (Toolbar) findCachedView(R.id.toolbar), R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        ((DrawerLayout) findCachedView(R.id.drawer_layout)).addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        setTitle("मराठी कविता");
        // Only on first creation; an activity recreated with saved state skips the toolbar
        // animation.
        if (bundle == null) {
            AppCompatActivityExtKt.animateToolbar(this, (Toolbar) findCachedView(R.id.toolbar));
        }
        // The drawer list is looked up directly rather than through the cache.
        final ListView listView = (ListView) findViewById(R.id.labels);
        try {
            final MenuAdapter menuAdapter = new MenuAdapter();
            // The labels string resource must hold a JSON array; its order fixes each row's icon
            // in MenuAdapter.
            menuAdapter.setLabels(new JSONArray(getString(R.string.labels)));
            listView.setAdapter(menuAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                    // Selection is stored and the list redrawn before handling, so the tapped row
                    // turns bold and the previous one plain.
                    menuAdapter.setSelectedPosition(i);
                    menuAdapter.notifyDataSetChanged();
                    MainActivity.selectMenuItem(MainActivity.this, adapterView, i);
                }
            });
        } catch (JSONException e) {
            // A malformed labels array leaves the drawer list without an adapter and only logs the
            // error.
            Log.d("##", "" + e);
        }
        // An interstitial ad is requested on every creation.
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Checked after setup so a dialog for a launching post appears over the built screen.
        showPostFromIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes showPostFromIntent read the new extras instead of
        // those that first started the activity.
        setIntent(intent);
        showPostFromIntent();
    }
}
