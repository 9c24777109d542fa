/*
 * Holds shared, stateless time interpolator instances and two linear interpolation helpers that
 * map a progress fraction onto a start-to-end range.
 */
package app.animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class AnimationInterpolators {

    public static final TimeInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    public static final TimeInterpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();

    public static final TimeInterpolator LINEAR_OUT_SLOW_IN_INTERPOLATOR = new LinearOutSlowInInterpolator();

    public static final TimeInterpolator FAST_OUT_LINEAR_IN_INTERPOLATOR = new FastOutLinearInInterpolator();

    public static final TimeInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    /**
     * Only the scaled difference is rounded, so lerpInt(10, 20, 0.25f) gives 10 + round(2.5) = 13;
     * progress outside 0..1 extrapolates past the ends.
     */
    public static int lerpInt(int start, int end, float progress) {
        return start + Math.round(progress * (end - start));
    }

    /**
     * lerpFloat(0f, 8f, 0.5f) returns 4f, and no clamping is applied.
     */
    public static float lerpFloat(float start, float end, float progress) {
        return start + progress * (end - start);
    }
}
