/*
 * Runnable that runs LogService.init with the application context; the LogService constructor
 * posts it to the new handler thread.
 */
package egame.log;

import android.content.Context;

public class InitTask implements Runnable {

	public final Context context;

	public InitTask(LogService log, Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		LogService.init(context.getApplicationContext());
	}

}
