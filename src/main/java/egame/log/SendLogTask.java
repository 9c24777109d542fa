/*
 * Runnable that sends one prepared CustomEvent through LogAgent.reportEx on the logging handler
 * thread.
 */
package egame.log;

import android.content.Context;

public final class SendLogTask implements Runnable {

	public final Context context;
	public final CustomEvent logRecord;

	public SendLogTask(Context context, CustomEvent logRecord) {
		this.context = context;
		this.logRecord = logRecord;
	}

	@Override
	public void run() {
		LogAgent.reportEx(context, logRecord);
	}
	
}
