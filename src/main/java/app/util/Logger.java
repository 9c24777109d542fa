/*
 * Wraps android.util.Log behind one static threshold: each method logs only when level is at or
 * below its own priority. For example, setting level to Log.WARN silences verbose, debug and info
 * while warn and error still pass. logDebug is debug with the fixed tag "CL".
 */
package app.util;

public class Logger {
    /**
     * The default VERBOSE lets every call through; any value above Log.ERROR silences all of them.
     */
    public static int level = android.util.Log.VERBOSE; // 默认日志等级

    public static void verbose(String tag, String msg) {
        if (level <= android.util.Log.VERBOSE) {
            android.util.Log.v(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (level <= android.util.Log.DEBUG) {
            android.util.Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (level <= android.util.Log.INFO) {
            android.util.Log.i(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (level <= android.util.Log.WARN) {
            android.util.Log.w(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (level <= android.util.Log.ERROR) {
            android.util.Log.e(tag, msg);
        }
    }

    public static void errorWithThrowable(String tag, String msg, Throwable ex) {
        if (level <= android.util.Log.ERROR) {
            android.util.Log.e(tag, msg, ex);
        }
    }
    public static void logDebug(String msg) {
        debug("CL", msg);
    }
}
