// Stand-in for the cloud-game SDK (com.privilin.hmcp), not served by any registry:
// the SDK's logcat helper.
package com.privilin.hmcp.utils;

import android.util.Log;

import java.util.Locale;

public class LogUtils {
    public static boolean enabled = true;

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (enabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (enabled) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg), tr);
        }
    }

    /**
     * Info line built with String.format.
     */
    public static void ifmt(String tag, String format, Object... args) {
        if (enabled) {
            Log.i(tag, String.format(Locale.US, format, args));
        }
    }
}
