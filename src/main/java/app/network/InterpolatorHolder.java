/*
 * Loads the platform fast-out-slow-in interpolator once and shares it across callers.
 */
package app.network;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public final class InterpolatorHolder {

    public final static InterpolatorHolder instance = new InterpolatorHolder();

    private InterpolatorHolder() {
    }

    /**
     * Static cache shared by all callers. The Context from the first call loads it, and later
     * contexts are ignored.
     */
    private static Interpolator interpolator;

    public final Interpolator getInterpolator(Context context) {
        if (interpolator == null) {
            interpolator = AnimationUtils.loadInterpolator(context, android.R.interpolator.fast_out_slow_in);
        }
        return interpolator;
    }
}
