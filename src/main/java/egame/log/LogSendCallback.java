/*
 * Line callback that resends each cached log line through LogService.reportLog, which caches the
 * line again if sending fails.
 */
package egame.log;

import android.content.Context;

public final class LogSendCallback implements LogFileStore.LineCallback {

	public final Context context;

	public LogSendCallback(Context context) {
		this.context = context;
	}

	@Override
	public void onLine(String line) {
		LogService.reportLog(context, line);
	}
}
