/*
 * Reads and writes the three limits as ints, one preference key for each TimeLimitType. Setters
 * clamp negative values to 0. Getters build a new TimeLimit from the stored value on each call, so
 * a TimeLimit kept by a caller does not follow later writes.
 */
package modules.app.core.timelimit;

import com.blankj.utilcode.util.SPStaticUtils;

/**
 * Keeps the parental time limits (minutes, 0 = no limit) in SPStaticUtils.
 */
public class TimeLimitManager {

    /**
     * The nested holder is loaded on the first getInstance call, so one instance is built lazily,
     * and class initialisation makes that thread-safe.
     */
    public static class Holder {
        public static final TimeLimitManager INSTANCE = new TimeLimitManager();
    }

    public static TimeLimitManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * One stored limit: its type and minutes.
     */
    public static class TimeLimit {
        public final TimeLimitType type;
        public final int minutes;

        public TimeLimit(TimeLimitType type, int minutes) {
            this.type = type;
            this.minutes = minutes;
        }

        public TimeLimitType getType() {
            return type;
        }

        public int getMinutes() {
            return minutes;
        }

        public String getLabel() {
            return TimeLimitType.labelOf(minutes);
        }
    }

    public TimeLimit get(TimeLimitType type) {
        // A key that was never written reads as 0, which means no limit.
        return new TimeLimit(type, SPStaticUtils.getInt(type.key, 0));
    }

    public void set(TimeLimitType type, int minutes) {
        // For example, -5 is stored as 0.
        SPStaticUtils.put(type.key, Math.max(0, minutes));
    }

    public TimeLimit getLookTime() {
        return get(TimeLimitType.LOOK_TIME);
    }

    public TimeLimit getSingleTime() {
        return get(TimeLimitType.SINGLE_TIME);
    }

    public TimeLimit getDayTime() {
        return get(TimeLimitType.DAY_TIME);
    }

    public void setLookTime(int minutes) {
        set(TimeLimitType.LOOK_TIME, minutes);
    }

    public void setSingleTime(int minutes) {
        set(TimeLimitType.SINGLE_TIME, minutes);
    }

    public void setDayTime(int minutes) {
        set(TimeLimitType.DAY_TIME, minutes);
    }
}
