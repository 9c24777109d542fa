/*
 * Writes verbose log lines prefixed with the current thread name and the calling code's file, line
 * and method.
 */
package app.logging;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Logger_AS";
    public static String formatMessage(String message) {
        // The fixed index 4 picks a frame a set depth up the stack, so calling formatMessage
        // directly reports a different frame than going through logVerbose.
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];
        return "[T:" + Thread.currentThread().getName() +
                " F:" + element.getFileName() +
                " L:" + element.getLineNumber() +
                " M:" + element.getMethodName() +
                "()]--" + message;
    }
    public static void logVerbose(boolean testing, String message){
        Log.v(TAG, formatMessage(message));
    }
}
