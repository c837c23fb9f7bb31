/*
 * Animates an activity's toolbar title into view on Lollipop and later. When the toolbar's first
 * child is a TextView, it copies the activity title into it. The title then fades in from
 * transparent and widens from 80% to full width, over 900 ms after a 300 ms delay.
 */
package com.nornerio.marathizataka;

import android.os.Build;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.network.InterpolatorHolder;

public final class AppCompatActivityExtKt {
    /**
     * Fades and scales in the toolbar title, if the toolbar's first child is a TextView.
     */
    public static final void animateToolbar(AppCompatActivity activity, Toolbar toolbar) {
        // Below Lollipop the method returns at once, and the title is neither set nor animated.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // A null toolbar gives null here, which fails the instanceof test, so nothing happens.
        final View childAt = toolbar != null ? toolbar.getChildAt(0) : null;
        if (childAt instanceof TextView) {
            TextView textView = (TextView) childAt;
            textView.setText(activity.getTitle());
            textView.setAlpha(0.0f);
            // Only the horizontal scale is reduced, so the title grows sideways while its height
            // stays fixed.
            childAt.setScaleX(0.8f);
            ViewPropertyAnimator animator = childAt.animate().alpha(1.0f).scaleX(1.0f).setStartDelay(300L)
                    .setDuration(900L);
            animator.setInterpolator(InterpolatorHolder.instance.getInterpolator(activity));
        }
    }
}
