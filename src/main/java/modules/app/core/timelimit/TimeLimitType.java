package modules.app.core.timelimit;

/**
 * The three parental time limits: LOOK_TIME (continuous use in full-screen mode before a rest
 * tip), SINGLE_TIME (one session) and DAY_TIME (all use in a day). Each has its own choices; a
 * choice of 0 minutes means no limit.
 */
public enum TimeLimitType {
    LOOK_TIME("look_time_limit", new int[]{0, 15, 30, 45, 60}),
    SINGLE_TIME("single_time_limit", new int[]{0, 15, 30, 45, 60}),
    DAY_TIME("day_time_limit", new int[]{0, 30, 60, 90, 120});

    /**
     * Preferences key the chosen value is stored under.
     */
    public final String key;
    /**
     * The minutes offered for this limit.
     */
    public final int[] options;

    TimeLimitType(String key, int[] options) {
        this.key = key;
        this.options = options;
    }

    public String getKey() {
        return key;
    }

    public int[] getOptions() {
        return options;
    }

    /**
     * Label of a number of minutes, e.g. 0 -> "不限时长", 30 -> "30分钟", 60 -> "1小时",
     * 90 -> "1小时30分钟".
     */
    public static String labelOf(int minutes) {
        if (minutes <= 0) {
            return "不限时长";
        }
        int hours = minutes / 60;
        int rest = minutes % 60;
        if (hours == 0) {
            return rest + "分钟";
        }
        return rest == 0 ? hours + "小时" : hours + "小时" + rest + "分钟";
    }
}
