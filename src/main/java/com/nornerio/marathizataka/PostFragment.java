/*
 * Pages through the posts of one label in a ViewPager2 fed by a paging adapter from a
 * PostsViewModel. On view creation it reads the label and start position from the host activity's
 * intent, sets the query, and submits each new paged list to the adapter. Swiping is disabled, so
 * paging happens through the next and previous arrows; each page change retitles the activity,
 * updates the arrows and the page counter, and performs a requested jump once. The total page
 * count comes from a separately observed LiveData, and views are found through a cache cleared
 * with the fragment's view.
 */
package com.nornerio.marathizataka;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;
import com.nornerio.fw.data.Post;
import com.nornerio.fw.mvvm.PagingAdapter;
import com.nornerio.fw.mvvm.PostsViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

public final class PostFragment extends Hilt_PostFragment {
    /**
     * Created in onViewCreated before setupPager, which attaches it and reads its current list on
     * each page change.
     */
    private PagingAdapter adapter;
    /**
     * Latest total from the view model; 0 until that first arrives.
     */
    private int pageCount;
    /**
     * -1 means no pending jump; showPost sets a position that the next page selection consumes.
     */
    private int selectedPosition = -1;
    // Lazily resolves the PostsViewModel scoped to this fragment.
    private final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PostsViewModel.class), new ViewModelStoreProducer(new FragmentOwnerProducer(this)), null);
    /**
     * Smallest scale a page shrinks to while moving off screen.
     */
    private final float minScale = 0.85f;
    /**
     * Opacity of a page at that smallest scale.
     */
    private final float minAlpha = 0.5f;
    private HashMap<Integer, View> viewCache;

    private final PostsViewModel getViewModel() {
        return (PostsViewModel) this.viewModelDelegate.getValue();
    }

    private final void setupArrowListeners() {
        ((AppCompatImageView) getCachedView(R.id.next)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ViewPager2 viewPager2 = (ViewPager2) PostFragment.this.getCachedView(R.id.list);
                // Moves one page forward with a smooth scroll; the arrow is hidden on the last
                // page.
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
            }
        });
        ((AppCompatImageView) getCachedView(R.id.previous)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ViewPager2 viewPager2 = (ViewPager2) PostFragment.this.getCachedView(R.id.list);
                // Moves one page back; the arrow is hidden on the first page.
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1, true);
            }
        });
    }

    // Jumps once to the position requested by the caller, then forgets it.
    private final void scrollToPendingPosition() {
        if (this.selectedPosition != -1) {
            ((ViewPager2) getCachedView(R.id.list)).setCurrentItem(this.selectedPosition, true);
            // Reset after the jump so later page selections, including the one the jump itself
            // triggers, do not jump again.
            this.selectedPosition = -1;
        }
    }

    private final void setupPager() {
        ViewPager2 viewPager2 = (ViewPager2) getCachedView(R.id.list);
        viewPager2.setAdapter(this.adapter);
        // Touch paging is off; only the arrows and code change pages.
        viewPager2.setUserInputEnabled(false);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int i) {
                Post post;
                super.onPageSelected(i);
                Activity activity = PostFragment.this.getActivity();
                if (activity != null) {
                    PagedList<Post> currentList = PostFragment.this.adapter.getCurrentList();
                    // The title is null when no list is submitted yet or the page holds no loaded
                    // post.
                    activity.setTitle((currentList == null || (post = currentList.get(i)) == null) ? null : post.getTitle());
                }
                PostFragment.this.updateArrowVisibility(i);
                MaterialTextView materialTextView = (MaterialTextView) PostFragment.this.getCachedView(R.id.pageNo);
                // Shows a one-based counter, e.g. index 0 of 25 pages reads "1/25".
                materialTextView.setText((i + 1) + "/" + PostFragment.this.pageCount);
                // A pending jump runs only from here, on the first page selection after showPost
                // set it.
                PostFragment.this.scrollToPendingPosition();
            }
        });
        // Zoom-out transition: neighbouring pages shrink and fade.
        viewPager2.setPageTransformer(new ViewPager2.PageTransformer() {
            @Override
            public final void transformPage(View view, float f) {
                int width = view.getWidth();
                int height = view.getHeight();
                // Pages farther than one page away (f below -1 or above 1) are made fully
                // transparent.
                if (f >= -1) {
                    if (f <= 1) {
                        // Scale is 1 at the centre and shrinks linearly down to minScale, e.g. f
                        // 0.1 gives 0.9 and f 0.5 gives 0.85.
                        float scale = Math.max(PostFragment.this.minScale, 1 - Math.abs(f));
                        float horizontalMargin = ((1 - scale) * width) / 2;
                        float verticalMargin = (((1 - scale) * height) / 2) / 2;
                        // For width 1000, height 2000 and f 0.5: scale 0.85, horizontal margin 75,
                        // vertical margin 75, so translation 150; for f -0.5 it is 75 - 75 = 0.
                        view.setTranslationX(f < 0 ? horizontalMargin - verticalMargin : horizontalMargin + verticalMargin);
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                        float scaleFraction = (scale - PostFragment.this.minScale) / (1 - PostFragment.this.minScale);
                        // Alpha runs from minAlpha at minScale to 1 at full size, e.g. scale 0.9
                        // gives fraction 0.333 and alpha about 0.667.
                        view.setAlpha(PostFragment.this.minAlpha + (scaleFraction * (1 - PostFragment.this.minAlpha)));
                        return;
                    }
                }
                view.setAlpha(0.0f);
            }
        });
    }

    /**
     * The previous arrow is hidden only on the first page.
     */
    private final void updateArrowVisibility(int i) {
        View previousArrow = getCachedView(R.id.previous);
        if (i == 0) {
            previousArrow.setVisibility(View.GONE);
        } else {
            previousArrow.setVisibility(View.VISIBLE);
        }
        // With pageCount still 0 this compares against -1, so the next arrow stays visible.
        if (i == this.pageCount - 1) {
            getCachedView(R.id.next).setVisibility(View.GONE);
            return;
        }
        getCachedView(R.id.next).setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        String label;
        Intent intent;
        super.onViewCreated(view, bundle);
        // Keeps pageCount current for the counter and the last-page check, bound to the view's
        // lifecycle.
        getViewModel().getTotalPosts().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer num) {
                PostFragment.this.pageCount = num;
            }
        });
        // Must exist before setupPager hands it to the pager.
        this.adapter = new PagingAdapter(2);
        setupPager();
        Activity activity = getActivity();
        int position = 0;
        // Without a host activity or intent the label is null and the start position 0.
        if (activity == null || (intent = activity.getIntent()) == null) {
            label = null;
        } else {
            label = intent.getStringExtra("label");
        }
        if (activity != null) {
            intent = activity.getIntent();
            if (intent != null) {
                position = intent.getIntExtra("position", 0);
            }
        }
        showPost(label, position);
        setupArrowListeners();
    }

    public final void showPost(String label, int position) {
        // Stored before the query changes so the jump applies to the list this query produces.
        this.selectedPosition = position;
        getViewModel().setQuery(label);
        getViewModel().getPagedList().observe(getViewLifecycleOwner(), new Observer<PagedList<Post>>() {
            @Override
            public final void onChanged(PagedList<Post> pagedList) {
                Log.d(">>>>", "selected position: " + PostFragment.this.selectedPosition);
                // Each new paged list replaces the adapter's list; the pending position is only
                // logged here, not applied.
                PostFragment.this.adapter.submitList(pagedList);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.post_fragment, viewGroup, false);
    }

    // Drops cached views together with the fragment's view.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without clearing, getCachedView would return views of the destroyed hierarchy after the
        // view is recreated.
        clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Returns null without caching when getView() returns null, so a later call retries the lookup.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(i);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            // A null result is stored too, but the next call reads it as a miss and searches
            // again.
            this.viewCache.put(i, view);
        }
        return view;
    }
}
