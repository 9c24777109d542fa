/*
 * Starts a list of animators together inside an AnimatorSet while making the set's run time match
 * the child that ends last, start delay included.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

public class AnimatorUtils {

    public static void playTogetherWithTotalDuration(
            AnimatorSet animatorSet, List<Animator> animatorList) {
        long totalDuration = 0;
        int size = animatorList.size();
        for (int i = 0; i < size; ++i) {
            Animator animator = animatorList.get(i);
            // A child ends at its delay plus its duration, so 300 ms after a 100 ms delay ends at
            // 400.
            long duration = animator.getDuration() + animator.getStartDelay();
            if (duration > totalDuration) {
                totalDuration = duration;
            }
        }
        // Add an empty animator with the total duration of the original animatorSet
        ValueAnimator emptyAnimator = ValueAnimator.ofInt(0, 0);
        emptyAnimator.setDuration(totalDuration);
        // This changes the caller's list by inserting at index 0, so the list must be modifiable.
        animatorList.add(0, emptyAnimator);
        animatorSet.playTogether(animatorList);
    }
}
