/*
 * Collects per-property animation timings, keyed by property name, and builds them from animator
 * resources or lists of ObjectAnimators. createFromAttribute resolves a styled attribute to a
 * resource, createFromResource inflates it and flattens a set into its children, and
 * createFromAnimators records one MotionTiming per ObjectAnimator through addAnimator. Callers
 * then look timings up by property or ask for the total duration.
 */
package app.animation;

import androidx.collection.SimpleArrayMap;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MotionSpec {


    /**
     * Keyed by ObjectAnimator property name; a later timing for the same name replaces the earlier
     * one.
     */
    public final SimpleArrayMap<String, MotionTiming> timings = new SimpleArrayMap<>();

    public MotionSpec() {}

    /**
     * Throws IllegalArgumentException for an unknown key instead of returning null, so check
     * hasTiming first when a key may be absent.
     */
    public MotionTiming getTiming(String key) {
        if (!hasTiming(key)) {
            throw new IllegalArgumentException();
        }
        return (MotionTiming) timings.get(key);
    }

    /// Returns true if a animation timing exists for given property.
    public boolean hasTiming(String key) {
        return timings.get(key) != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MotionSpec.class != o.getClass()) {
            return false;
        }
        MotionSpec that = (MotionSpec) o;
        // Equality and hash depend only on the contents of the timing map.
        return timings.equals(that.timings);
    }

    @Override
    public int hashCode() {
        return timings.hashCode();
    }

    @Override
    public String toString() {
        return "\n" + MotionSpec.class.getName() + '{'
                + Integer.toHexString(System.identityHashCode(this))
                + " timings: " + timings
                + "}\n";
    }

    public void addTiming(String key, MotionTiming timing) {
        timings.put(key, timing);
    }

    /**
     * Takes the largest delay plus duration over all timings; 200+100 and 50+400 give 450, and an
     * empty spec gives 0.
     */
    public long getTotalDuration() {
        long duration = 0;

        int count = timings.size();
        for (int i = 0; i < count; i++) {
            MotionTiming timing = timings.valueAt(i);
            long timingDuration = timing.getDuration() + timing.getStartDelay();
            duration = Math.max(duration, timingDuration);
        }

        return duration;
    }

 public static MotionSpec createFromAttribute(Context context, TypedArray attributes, int id) {
      // Returns null when the attribute is unset or holds no resource id.
      if (!attributes.hasValue(id)) {
          return null;
      }
      int animatorId = attributes.getResourceId(id, 0);
      if (animatorId == 0) {
          return null;
      }
      return createFromResource(context, animatorId);
 }

    public static MotionSpec createFromResource(Context context, int id) {
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, id);
            if (animator instanceof AnimatorSet) {
                // Only the set's direct children are used, so a nested AnimatorSet child is
                // rejected by addAnimator and the catch below turns that into null.
                List<Animator> animators = ((AnimatorSet) animator).getChildAnimations();
                return createFromAnimators(animators);
            } else if (animator != null) {
                List<Animator> animators = new ArrayList<>();
                animators.add(animator);
                return createFromAnimators(animators);
            }
        } catch (Exception e) {
            Log.w("MotionSpec", "Can't load animation resource ID #0x" +
                    Integer.toHexString(id), e);
            return null;
        }
        return null;
    }

    public static MotionSpec createFromAnimators(List<Animator> animators) {
        MotionSpec motionSpec = new MotionSpec();
        int count = animators.size();
        for (int i = 0; i < count; i++) {
            Animator animator = animators.get(i);
            addAnimator(motionSpec, animator);
        }

        return motionSpec;
    }

    public static void addAnimator(MotionSpec motionSpec, Animator animator) {
        if (!(animator instanceof ObjectAnimator)) {
            // Only an ObjectAnimator carries the property name that serves as the key.
            throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
        }
        ObjectAnimator objectAnimator = (ObjectAnimator) animator;
        motionSpec.addTiming(objectAnimator.getPropertyName(),
                MotionTiming.createFromAnimator(objectAnimator));
    }
}
