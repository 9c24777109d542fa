/*
 * Animates a view's X and Y scale together to make a press-style bounce. Expanding goes from 1 to
 * the given scale, and releasing goes from that scale back to 1. Each runs for 140 ms with a
 * decelerating curve. Every call starts a fresh ValueAnimator and does not cancel one already
 * running, so overlapping calls both write the scale.
 */
package app.util;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class AnimationUtils2 {

    public static void bounce(View view, boolean expand) {
        // The bounce grows the view by 4.5 percent, so a 200 px wide view peaks near 209 px.
        float scale = 1.045f;
        if (expand) {
            scaleTo(view, scale);
        } else {
            scaleFrom(view, scale);
        }
    }

    /** 伸展 */
    public static void scaleTo(View view, float scale) {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, scale);
        animator.setDuration(140L);
        animator.setInterpolator(new android.view.animation.DecelerateInterpolator());

        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            view.setScaleX(value);
            view.setScaleY(value);
        });

        animator.start();
    }

    /** 回弹 */
    public static void scaleFrom(View view, float scale) {
        // The animation starts at scale rather than at the view's current scale, so the view jumps
        // there on the first frame if it was not already at that scale.
        ValueAnimator animator = ValueAnimator.ofFloat(scale, 1f);
        animator.setDuration(140L);
        animator.setInterpolator(new DecelerateInterpolator());

        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            view.setScaleX(value);
            view.setScaleY(value);
        });

        animator.start();
    }

}
