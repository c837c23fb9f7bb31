/*
 * Screen for one post passed as a serializable extra: it titles the toolbar with the post's title,
 * enables Up, adds a banner ad under the content and offers a share action sending the title and
 * the content stripped of HTML. Every title change replays the toolbar animation, and Up and Back
 * leave with the same slide animation. Views are looked up through a lazily built cache keyed by
 * view id.
 */
package com.nornerio.marathizataka;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.nornerio.fw.data.Post;

import java.util.HashMap;

public final class PostActivity extends Hilt_PostActivity {
    private HashMap<Integer, View> viewCache;

    private final void addBannerAd() {
        // The ad goes into the postAdView container of the inflated layout, so this must run after
        // setContentView.
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.postAdView);
        AdView adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setVisibility(View.VISIBLE);
        adView.setBackgroundResource(R.color.light_green);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The view is added to the layout before its request is loaded.
        linearLayout.addView(adView);
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routing Up through onBackPressed gives it the same exit animation as Back.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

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
        super.onBackPressed();
        // Runs after the finish started by super so the exit uses these slide animations.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Entry slide animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        setContentView(R.layout.app_bar_post);
        // A missing extra leaves post null, and the toolbar and activity title are then set to
        // null.
        Post post = (Post) getIntent().getSerializableExtra("post");
        Toolbar toolbar = (Toolbar) findCachedView(R.id.toolbar);
        toolbar.setTitle(post != null ? post.getTitle() : null);
        // setTitle is overridden below, so this also animates the toolbar.
        setTitle(post != null ? post.getTitle() : null);
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // On first creation the toolbar is animated again after the action bar is set up.
        if (bundle == null) {
            AppCompatActivityExtKt.animateToolbar(this, (Toolbar) findCachedView(R.id.toolbar));
        }
        addBannerAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.post, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Sharing reads the post again from the intent; null content is shared as an empty string,
        // and the HTML is flattened to plain text.
        if (menuItem.getItemId() == R.id.share) {
            Post post = (Post) getIntent().getSerializableExtra("post");
            String content = post != null ? post.getContent() : null;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, post != null ? post.getTitle() : null);
            intent.putExtra(Intent.EXTRA_TEXT, HtmlCompat.fromHtml(content != null ? content : "", HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS).toString());
            startActivity(Intent.createChooser(intent, "Share"));
        }
        // Returns the superclass result even when the share item was handled.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
        // Every title change, including those in onCreate, replays the toolbar animation.
        AppCompatActivityExtKt.animateToolbar(this, (Toolbar) findCachedView(R.id.toolbar));
    }
}
