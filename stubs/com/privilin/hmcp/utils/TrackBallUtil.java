// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// stick deflection helpers: a deflection outside the unit circle is projected onto it.
package com.privilin.hmcp.utils;

import java.util.Locale;

public class TrackBallUtil {

    /**
     * True when (x, y) lies inside or on the unit circle.
     */
    public static boolean distencePC(float x, float y) {
        return x * x + y * y <= 1.0F;
    }

    /**
     * The point of the unit circle in the direction of (x, y), as two decimal strings.
     */
    public static String[] getPCdistence(float x, float y) {
        double length = Math.sqrt(x * x + y * y);
        if (length == 0) {
            return new String[]{"0", "0"};
        }
        return new String[]{String.format(Locale.US, "%.4f", x / length), String.format(Locale.US, "%.4f", y / length)};
    }
}
