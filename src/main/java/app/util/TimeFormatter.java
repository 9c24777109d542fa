/*
 * Formats a millisecond duration as MM:SS, or as HH:MM:SS once it reaches an hour, padding each
 * part to two digits. Hours are not wrapped, so 100 hours prints as 100:00:00.
 */
package app.util;

public class TimeFormatter {
    public static String formatDuration(long milliSecond) {
        // Sub-second remainders are dropped: 65999 ms gives 65 s, which prints as 01:05.
        int totalSeconds = ((int) (milliSecond / 1000));
        final int second = totalSeconds % 60;
        final int minute = (totalSeconds / 60) % 60;
        final int hour = totalSeconds / 3600;

        StringBuilder mFormatBuilder = new StringBuilder("");
        // Zero hours writes nothing, so 3725000 ms (1 h 2 min 5 s) gives 01:02:05 but 125000 ms
        // gives 02:05. A negative input makes every part 0 or less and prints 00:00.
        if (hour > 9)
            mFormatBuilder.append(hour).append(":");
        else if (hour > 0) mFormatBuilder.append("0").append(hour).append(":");
        if (minute > 9)
            mFormatBuilder.append(minute).append(":");
        else if (minute > 0) mFormatBuilder.append("0").append(minute).append(":");
        else mFormatBuilder.append("00").append(":");
        if (second > 9)
            mFormatBuilder.append(second);
        else if (second > 0) mFormatBuilder.append("0").append(second);
        else mFormatBuilder.append("00");
        return mFormatBuilder.toString();

    }
}
