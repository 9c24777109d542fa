/*
 * Runnable that performs LogAgent.flush for its context when it runs on the logging handler
 * thread.
 */
package egame.log;

import android.content.Context;

public final class FlushTask implements Runnable {

	public final Context context;

	public FlushTask(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		LogAgent.flush(context);
	}
}
