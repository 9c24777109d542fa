/*
 * Holds an animated property's start delay, duration and interpolator as immutable values, either
 * given directly or read from a ValueAnimator by createFromAnimator. equals, hashCode and toString
 * see the interpolator only through its class. So two timings with equal times and interpolators
 * of one class are equal and hash alike.
 */
package app.animation;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/**
 * Start delay, duration and interpolator of one animated property, as read from an animator.
 */
public class MotionTiming {

    private final long delay;
    private final long duration;
    private final TimeInterpolator interpolator;

    public MotionTiming(long delay, long duration, TimeInterpolator interpolator) {
        this.delay = delay;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    public static MotionTiming createFromAnimator(ValueAnimator animator) {
        return new MotionTiming(animator.getStartDelay(), animator.getDuration(), animator.getInterpolator());
    }

    public long getStartDelay() {
        return delay;
    }

    public long getDuration() {
        return duration;
    }

    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MotionTiming that = (MotionTiming) o;
        // The two longs are compared first, and the interpolator only when both match.
        if (delay != that.delay || duration != that.duration) {
            return false;
        }
        // Interpolators are compared by class, as two instances of one class behave alike.
        return interpolator == null ? that.interpolator == null
                : that.interpolator != null && interpolator.getClass() == that.interpolator.getClass();
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit delay into an int, as Long.hashCode does, so both halves count.
        int result = (int) (delay ^ (delay >>> 32));
        result = 31 * result + (int) (duration ^ (duration >>> 32));
        // Hashes the class, not the instance, so the hash agrees with the class-based equals; a
        // null interpolator adds 0.
        result = 31 * result + (interpolator != null ? interpolator.getClass().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return MotionTiming.class.getSimpleName() + "{delay: " + delay + " duration: " + duration
                + " interpolator: " + (interpolator != null ? interpolator.getClass() : null) + "}";
    }
}
